// Part of the backend stand-in (see BackendServer): the game service (/overseas_game_service/api/…):
// coins, ad rebates, bonus pool, invites, lucky wheel, points mall, configs, money rain, redeem
// codes and withdrawals (the offer wall is CoinWallHandler's). Every reply is computed from the request and the caller's
// state.
package stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Random;

import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Request;

public final class GameService {
    public static final String PREFIX = "/overseas_game_service/api";
    /** Coins per ad rebate, bonus per ad rebate. */
    static final double AD_COIN = 100;
    static final double AD_BONUS = 10;
    static final double FRIEND_AD_COIN = 150;
    static final double FRIEND_INVITE_COIN = 300;
    /** Coins per money unit (bonus pool and points). */
    static final double RATE = 10000;
    /** Redeem codes the stand-in knows: code -> coins. */
    static final String[] REDEEM_CODES = {"STEPGO100", "WELCOME"};
    private static final Random random = new Random();

    private GameService() {
    }

    static void register() {
        BackendServer.register(PREFIX + "/ad_rebate/finished", GameService::adRebateFinished);
        BackendServer.register(PREFIX + "/ad_rebate/coin_info", GameService::coinInfo);
        BackendServer.register(PREFIX + "/ad_rebate/sign", GameService::adRebateSign);
        BackendServer.register(PREFIX + "/ad_rebate/V1", r -> withdrawPage(r.user(), "ad_rebate"));
        BackendServer.register(PREFIX + "/ad_rebate/wheel_info", r -> wheelInfo());
        BackendServer.register(PREFIX + "/custom_withdraw", GameService::customWithdraw);
        BackendServer.register(PREFIX + "/invitation_ad/coin_start", GameService::coinStart);
        BackendServer.register(PREFIX + "/invitation_ad/coin_record", GameService::coinRecord);
        BackendServer.register(PREFIX + "/invitation_ad/take_coin", GameService::takeCoin);
        BackendServer.register(PREFIX + "/invitation_ad/withdraw_start", GameService::withdrawStart);
        BackendServer.register(PREFIX + "/game/enter_sdk", GameService::enterSdk);
        BackendServer.register(PREFIX + "/game/config", GameService::gameConfig);
        BackendServer.register(PREFIX + "/money_rain", GameService::moneyRain);
        BackendServer.register(PREFIX + "/money_rain/withdraw", GameService::moneyRainWithdraw);
        BackendServer.register(PREFIX + "/new_user_envelope/take_coin", GameService::newUserEnvelope);
        BackendServer.register(PREFIX + "/activity/redeem", GameService::redeem);
        // the offer wall's lock before the user's, in CoinWallHandler.take's order (coin_wall takes the wall's cash)
        BackendServer.register(PREFIX + "/game/withdraw/apply", r -> { synchronized (CoinWallHandler.class) { return withdrawApply(r); } });
    }

    static JSONObject rebate(UserState u, double addCoin, double addBonus, String operate) throws Exception {
        u.coin += addCoin;
        u.bonus += addBonus;
        if (addCoin > 0) {
            u.coinRecords.add(0, new JSONObject().put("changeCoin", addCoin).put("ctime", UserState.now()).put("operate", operate));
        }
        return new JSONObject().put("addCoin", addCoin).put("coin", u.coin).put("addBonus", addBonus);
    }

    /** A rewarded ad watched: coins and bonus grow (AdRewardCallback counts it); with gameCode new_lucky_wheel a spin. */
    static Object adRebateFinished(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            if ("new_lucky_wheel".equals(r.params.optString("gameCode"))) {
                return spin(u);
            }
            u.todayBonus += AD_BONUS * 10;
            return rebate(u, AD_COIN, AD_BONUS, "ad_rebate");
        }
    }

    static Object coinInfo(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            return new JSONObject().put("take", u.bonusTaken).put("yesterdayBonus", u.yesterdayBonus)
                    .put("todayBonus", u.todayBonus).put("rate", RATE).put("minAmount", 0.1);
        }
    }

    /** Points-mall sign-in: once a day. */
    static Object adRebateSign(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            String today = UserState.today();
            if (today.equals(u.lastSignDay)) {
                throw new ApiError(102, "already signed in today");
            }
            u.lastSignDay = today;
            u.signDays++;
            return new JSONObject().put("sign", true).put("signDays", u.signDays).put("addCoin", 0);
        }
    }

    static JSONObject task(String gameCode, int current, int levels, String title) throws Exception {
        return new JSONObject().put("gameCode", gameCode).put("currentLevel", current).put("levels", levels).put("title", title);
    }

    /** Points / currency mall page: money items and a gift card, with their conditions, progress from the user's state. */
    static JSONObject withdrawPage(UserState u, String withdrawType) throws Exception {
        synchronized (u) {
            JSONArray items = new JSONArray();
            double[] amounts = {0.1, 1, 5, 1};
            for (int i = 0; i < amounts.length; i++) {
                // the last item is a gift card (type 2: the goods / gift-card withdraw view), without conditions
                boolean giftCard = i == amounts.length - 1;
                JSONArray tasks = new JSONArray();
                if (i > 0 && !giftCard) {
                    tasks.put(task("sign", u.signDays, 3 * i, "Sign in " + (3 * i) + " days"));
                    tasks.put(task("adNumDaily", u.adsToday(), 5 * i, "Watch " + (5 * i) + " videos today"));
                }
                if (i > 1 && !giftCard) {
                    tasks.put(task("invite", u.invitedUserNum, 5, "Invite 5 friends"));
                }
                int times = 0;
                for (JSONObject w : u.withdrawals) {
                    if (withdrawType.equals(w.optString("sysCode")) && w.optInt("itemId") == i + 1) {
                        times++;
                    }
                }
                items.put(new JSONObject().put("id", i + 1).put("amount", amounts[i]).put("type", giftCard ? 2 : 1)
                        .put("resetType", i == 0 ? 3 : 1).put("maxWithdrawTimes", i == 0 ? 1 : 10)
                        .put("withdrawTimes", times).put("unCheck", 0).put("image", "").put("tasks", tasks));
            }
            return new JSONObject().put("amount", u.coin / RATE).put("coin", u.coin).put("exchange", 1.0 / RATE)
                    .put("rate", RATE).put("sign", UserState.today().equals(u.lastSignDay))
                    .put("withdrawType", "Paypal").put("withdrawTypeIcon", "").put("withdrawItems", items);
        }
    }

    /** Currency mall for custom coins: amount from the game coins the app sends. */
    static Object customWithdraw(Request r) throws Exception {
        JSONObject page = withdrawPage(r.user(), "custom_withdraw");
        double gameCoin = r.params.optDouble("gameCoin", 0);
        page.put("coin", gameCoin).put("exchange", 0.01).put("amount", gameCoin * 0.01);
        return page;
    }

    static JSONObject wheelInfo() throws Exception {
        JSONArray rewards = new JSONArray();
        // id, name, amount, type (1 diamond, 2 money), weight, rate. Custom coins (type 3) belong to
        // the custom user's local wheel; the app spins the server's wheel only for coins, bonus or
        // money.
        Object[][] slots = {{1, "", 100.0, 1, 400}, {2, "", 0.1, 2, 50}, {3, "", 300.0, 1, 200},
                {4, "", 200.0, 1, 200}, {5, "", 0.5, 2, 20}, {6, "", 500.0, 1, 130}};
        for (Object[] s : slots) {
            rewards.put(new JSONObject().put("id", s[0]).put("name", s[1]).put("amount", s[2]).put("type", s[3])
                    .put("weight", s[4]).put("rate", 1.0));
        }
        return new JSONObject().put("id", 1).put("wheelRewards", rewards);
    }

    /** A server wheel spin: weighted pick among the wheel's slots, paid to the user. */
    static JSONObject spin(UserState u) throws Exception {
        JSONArray rewards = wheelInfo().getJSONArray("wheelRewards");
        int total = 0;
        for (int i = 0; i < rewards.length(); i++) {
            total += rewards.getJSONObject(i).getInt("weight");
        }
        int pick = random.nextInt(total);
        JSONObject slot = rewards.getJSONObject(rewards.length() - 1);
        for (int i = 0; i < rewards.length(); i++) {
            pick -= rewards.getJSONObject(i).getInt("weight");
            if (pick < 0) {
                slot = rewards.getJSONObject(i);
                break;
            }
        }
        u.wheelSpins++;
        double amount = slot.getDouble("amount");
        int type = slot.getInt("type");
        JSONObject reward = new JSONObject().put("wheelId", slot.getInt("id"));
        double addCoin = type == 1 ? amount : 0;
        if (addCoin > 0) {
            u.coin += addCoin;
            u.coinRecords.add(0, new JSONObject().put("changeCoin", addCoin).put("ctime", UserState.now()).put("operate", "lucky_wheel"));
        }
        return reward.put("coin", u.coin).put("addCoin", addCoin).put("addBonus", 0).put("withdrawAmount", type == 2 ? amount : 0)
                .put("bonus", u.bonus).put("addCustomCoins", type == 3 ? amount : 0);
    }

    /** Coin-invite page; the rebate list is one row per invited friend, paged. */
    static Object coinStart(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            int pageNum = Math.max(1, r.queryInt("pageNum", 1));
            int pageSize = Math.max(1, r.queryInt("pageSize", 20));
            JSONArray rebates = new JSONArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(u.invitedUserNum, pageNum * pageSize); i++) {
                rebates.put(new JSONObject().put("num", i + 1).put("coin", 10.0 * (i + 1)));
            }
            return new JSONObject().put("invitedUserNum", u.invitedUserNum).put("adCoin", FRIEND_AD_COIN)
                    .put("adCoinTake", u.friendAdCoinTaken).put("yesterdayInviteNum", 1).put("inviteCoin", FRIEND_INVITE_COIN)
                    .put("inviteCoinTake", u.friendInviteCoinTaken).put("timeLeft", secondsToMidnight())
                    .put("invitedAdRebates", rebates);
        }
    }

    static long secondsToMidnight() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        long now = c.getTimeInMillis();
        c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return (c.getTimeInMillis() - now) / 1000;
    }

    static Object coinRecord(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            int pageNum = Math.max(1, r.queryInt("pageNum", 1));
            int pageSize = Math.max(1, r.queryInt("pageSize", 10));
            JSONArray list = new JSONArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(u.coinRecords.size(), pageNum * pageSize); i++) {
                list.put(u.coinRecords.get(i));
            }
            return new JSONObject().put("coinRecordList", list);
        }
    }

    /** Friend-ad or friend-invite coins: each once. */
    static Object takeCoin(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            String type = r.params.optString("coinType");
            if ("friend_ad".equals(type)) {
                if (u.friendAdCoinTaken) {
                    throw new ApiError(102, "already taken");
                }
                u.friendAdCoinTaken = true;
                return rebate(u, FRIEND_AD_COIN, 0, type);
            } else if ("friend_invite".equals(type)) {
                if (u.friendInviteCoinTaken) {
                    throw new ApiError(102, "already taken");
                }
                u.friendInviteCoinTaken = true;
                return rebate(u, FRIEND_INVITE_COIN, 0, type);
            }
            throw new ApiError(400, "unknown coinType: " + type);
        }
    }

    static Object withdrawStart(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            JSONArray rebates = new JSONArray();
            for (int i = 0; i < u.invitedUserNum; i++) {
                rebates.put(new JSONObject().put("num", i + 1));
            }
            return new JSONObject().put("rewardInviteNum", u.rewardInviteNum).put("invitedUserNum", u.invitedUserNum)
                    .put("amount", 3.0 * u.rewardInviteNum).put("invitedAdRebates", rebates);
        }
    }

    static JSONObject scene(String gameCode, int perRound, int perDay, int lockInterval, int doubles) throws Exception {
        return new JSONObject().put("gameCode", gameCode).put("levelMaxPerRound", perRound).put("levelMaxPerDay", perDay)
                .put("lockInterval", lockInterval).put("doubles", doubles).put("firstInterstitial", 0).put("screenInterstitial", 0);
    }

    static Object enterSdk(Request r) throws Exception {
        UserState u = r.user();
        JSONArray scenes = new JSONArray()
                .put(scene("Openbox__bubble", 1, 10, 60, 1))
                .put(scene("StepLuckyWheel", 5, 20, 30, 1))
                .put(scene("StepOpenbox__popup", 1, 5, 120, 0))
                .put(scene("StepOpenbox__float", 1, 10, 60, 1));
        // the video pages of the video host's catalogue (VideoInfoHandler answers their oEmbed info)
        JSONArray videos = new JSONArray(VideoInfoHandler.shortVideoList());
        return new JSONObject().put("gameSceneConfigList", scenes)
                .put("announceConfig", new JSONObject().put("popUpAnnounce", new JSONObject().put("content", "Walk more, earn more!")))
                .put("shortVideoList", videos).put("dailyAdLimit", 50).put("userDailyAdNum", u.adsToday());
    }

    static Object gameConfig(Request r) throws Exception {
        String gameCode = r.params.optString("gameCode");
        if (!"client_json".equals(gameCode)) {
            throw new ApiError(400, "unknown gameCode: " + gameCode);
        }
        JSONObject config = new JSONObject()
                .put("sceneAd", new JSONObject().put("OKSpinPlacement", "okspin_placement").put("clickUrl", ""))
                .put("OKSpin", new JSONObject().put("appKey", "okspin_app_key")).put("interstitialAdTime", 60);
        return new JSONObject().put("gameCode", gameCode).put("config", config);
    }

    /** Money rain: the current hour plays 0..30 min, claims 30..60 min (ms timestamps). */
    static Object moneyRain(Request r) throws Exception {
        long hour = System.currentTimeMillis() / 3_600_000L * 3_600_000L;
        return new JSONObject().put("startTime", hour).put("endTime", hour + 1_800_000L)
                .put("withdrawStartTime", hour + 1_800_000L).put("withdrawEndTime", hour + 3_600_000L)
                .put("playTimes", 0).put("freeTimes", 3);
    }

    static Object moneyRainWithdraw(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            boolean can = !u.moneyRainTaken;
            u.moneyRainTaken = true;
            return new JSONObject().put("score", 1200).put("withdrawAmount", can ? 0.3 : 0).put("rewardPool", 1000.0)
                    .put("canWithdraw", can).put("grade", 2);
        }
    }

    static Object newUserEnvelope(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            if (u.newUserEnvelopeTaken) {
                throw new ApiError(102, "already taken");
            }
            u.newUserEnvelopeTaken = true;
            return rebate(u, 1000, 0, "new_user_envelope");
        }
    }

    /** Known codes pay once (result 1); a used code answers result 0; an unknown code is refused. */
    static Object redeem(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            String code = r.params.optString("redeemCode").trim().toUpperCase(java.util.Locale.US);
            boolean known = false;
            for (String c : REDEEM_CODES) {
                known |= c.equals(code);
            }
            if (!known) {
                throw new ApiError(201, "invalid redeem code");
            }
            if (!u.redeemed.add(code)) {
                return new JSONObject().put("result", 0).put("addCoin", 0).put("addBonus", 0);
            }
            JSONObject info = rebate(u, 500, 50, "redeem");
            return info.put("result", 1);
        }
    }

    /**
     * A withdrawal: one per business code (and item) a day (103), amount must be positive (400);
     * coin_wall takes it from the offer wall's cash into the wall's total (400 when the cash isn't
     * there); it appears in the records under review (transferStatus 1).
     */
    static Object withdrawApply(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            double amount = r.params.optDouble("amount", 0);
            String code = r.params.optString("businessCode");
            int itemId = r.params.optInt("id");
            if (!(amount > 0)) {
                throw new ApiError(400, "invalid amount");
            }
            String day = UserState.today();
            u.withdrawnCodes.computeIfAbsent(day, d -> new HashSet<>());
            if (!u.withdrawnCodes.get(day).add(code + "#" + itemId)) {
                throw new ApiError(103, "today's withdrawal chance is used up");
            }
            if ("coin_wall".equals(code) && !CoinWallHandler.withdraw(u, amount)) {
                u.withdrawnCodes.get(day).remove(code + "#" + itemId);
                throw new ApiError(400, "not that much offer-wall cash");
            }
            if ("bonus_pool".equals(code)) {
                u.bonusTaken = 1;
                u.yesterdayBonus = 0;
            }
            u.withdrawals.add(0, new JSONObject().put("id", u.withdrawals.size() + 1).put("itemId", itemId)
                    .put("ctime", UserState.now()).put("amount", String.valueOf(amount)).put("transferStatus", 1)
                    .put("sysCode", code).put("withdrawType", r.params.optString("withdrawType")));
            return new JSONObject();
        }
    }
}
