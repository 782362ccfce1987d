// Part of the backend stand-in (see BackendServer): the online shop (/overseas_game_service/api/
// online_shop…): the prize picked, its delivery progress grown by the tasks taken, the shop sign-in
// and the delivery address.
package stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Request;

public final class ShopService {
    public static final String PREFIX = GameService.PREFIX + "/online_shop";
    /** Delivery progress each taken task adds (0..1). */
    static final double TASK_PROGRESS = 0.125;
    static final long SIGN_INTERVAL_SECONDS = 24 * 3600;
    static final String[] GOODS = {"Wireless earbuds", "Smart watch", "Power bank", "Sports bottle"};
    /** id, title, gameCode, levels, sort. */
    static final Object[][] TASKS = {
            {1, "Watch 3 videos", "ad_num", 3, 1},
            {2, "Invite 1 friend", "invite", 1, 2},
            {3, "Spend 100 coins", "consume_coin", 100, 3},
            {4, "Walk 5000 steps", "game_level", 5000, 4},
            {5, "Sign in 7 days", "sign_in", 7, 5},
    };

    private ShopService() {
    }

    static void register() {
        BackendServer.register(PREFIX, ShopService::shop);
        BackendServer.register(PREFIX + "/sign", ShopService::sign);
        BackendServer.register(PREFIX + "/task_take", ShopService::taskTake);
        BackendServer.register(PREFIX + "/address_info", ShopService::addressInfo);
        BackendServer.register(PREFIX + "/goods", r -> goodsList());
        BackendServer.register(PREFIX + "/choose", ShopService::choose);
        BackendServer.register(PREFIX + "/goods_take", ShopService::goodsTake);
    }

    static JSONObject goods(int id) throws Exception {
        return new JSONObject().put("id", id).put("name", GOODS[id - 1]).put("image", "");
    }

    static Object goodsList() throws Exception {
        JSONArray list = new JSONArray();
        for (int i = 1; i <= GOODS.length; i++) {
            list.put(goods(i));
        }
        return new JSONObject().put("goodsList", list);
    }

    static long signLeft(UserState u) {
        return Math.max(0, (u.shopNextSignAt - System.currentTimeMillis()) / 1000);
    }

    static JSONObject taskInfo(UserState u, Object[] t, int gameLevel) throws Exception {
        int id = (Integer) t[0];
        String gameCode = (String) t[2];
        int current = 0;
        if ("invite".equals(gameCode)) {
            current = u.invitedUserNum;
        } else if ("ad_num".equals(gameCode)) {
            current = u.adsToday();
        } else if ("game_level".equals(gameCode)) {
            current = gameLevel;
        } else if ("sign_in".equals(gameCode)) {
            current = u.shopSignDays;
        }
        boolean taken = u.shopTasksTaken.contains(id);
        return new JSONObject().put("id", id).put("title", t[1]).put("currentLevel", current).put("levels", t[3])
                .put("addProgress", TASK_PROGRESS).put("taked", taken ? 1 : 0).put("next", taken ? 0 : 1)
                .put("gameCode", gameCode).put("sort", t[4]);
    }

    static int grade(double progress) {
        return Math.min(7, 1 + (int) Math.floor(progress * 6));
    }

    /** The shop page for the user's steps (gameLevel). */
    static Object shop(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            int gameLevel = r.params.optInt("gameLevel");
            JSONArray tasks = new JSONArray();
            for (Object[] t : TASKS) {
                tasks.put(taskInfo(u, t, gameLevel));
            }
            JSONObject page = new JSONObject().put("taskList", tasks).put("signLeftTime", signLeft(u))
                    .put("curProgress", u.shopProgress).put("progressGrade", grade(u.shopProgress))
                    .put("leftTime", GameService.secondsToMidnight()).put("taked", u.goodsTaken ? 1 : 0);
            if (u.shopGoodsId > 0) {
                page.put("goods", goods(u.shopGoodsId));
            }
            return page;
        }
    }

    /** Shop sign-in: once per interval. */
    static Object sign(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            if (signLeft(u) > 0) {
                throw new ApiError(102, "sign-in not open yet");
            }
            u.shopSignDays++;
            u.shopNextSignAt = System.currentTimeMillis() + SIGN_INTERVAL_SECONDS * 1000;
            return new JSONObject().put("signLeftTime", signLeft(u)).put("signDays", u.shopSignDays);
        }
    }

    /** Taking a task adds its progress to the delivery; each task once. */
    static Object taskTake(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            int taskId = r.params.optInt("taskId");
            Object[] task = null;
            for (Object[] t : TASKS) {
                if ((Integer) t[0] == taskId) {
                    task = t;
                }
            }
            if (task == null) {
                throw new ApiError(400, "unknown task: " + taskId);
            }
            if (!u.shopTasksTaken.add(taskId)) {
                throw new ApiError(102, "task already taken");
            }
            u.shopProgress = Math.min(1.0, u.shopProgress + TASK_PROGRESS);
            return new JSONObject().put("onlineShopTask", taskInfo(u, task, 0)).put("progressGrade", grade(u.shopProgress))
                    .put("curProgress", u.shopProgress);
        }
    }

    static Object addressInfo(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            return u.address != null ? u.address : new JSONObject().put("name", "").put("phone", "").put("address", "");
        }
    }

    static Object choose(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            int goodsId = r.params.optInt("goodsId");
            if (goodsId < 1 || goodsId > GOODS.length) {
                throw new ApiError(400, "unknown goods: " + goodsId);
            }
            if (u.shopGoodsId > 0 && u.shopGoodsId != goodsId) {
                throw new ApiError(102, "a prize is already chosen");
            }
            u.shopGoodsId = goodsId;
            return new JSONObject().put("goodsId", goodsId);
        }
    }

    /** The prize is sent to the address given: needs a chosen prize and full progress. */
    static Object goodsTake(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            String name = r.params.optString("name");
            String phone = r.params.optString("phone");
            String address = r.params.optString("address");
            if (name.isEmpty() || phone.isEmpty() || address.isEmpty()) {
                throw new ApiError(400, "name, phone and address are needed");
            }
            u.address = new JSONObject().put("name", name).put("phone", phone).put("address", address);
            if (u.shopGoodsId == 0 || u.shopProgress < 1.0) {
                return new JSONObject().put("taked", 0).put("address", u.address);
            }
            u.goodsTaken = true;
            return new JSONObject().put("taked", 1).put("address", u.address);
        }
    }
}
