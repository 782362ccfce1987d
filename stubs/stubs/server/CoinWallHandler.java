// Stands in for the backend's offer-wall ("coin wall") service (part of stubs.server.BackendServer):
// POST /overseas_game_service/api/coin_wall {"data":{"gaid"}}, .../api/coin_wall/take and
// .../api/coin_wall/take_withdraw_coin {"data":{"prdId","taskId"}}. Each user of the stand-in has
// his own task progress, claimed tasks and withdrawable offer-wall cash, kept in memory. A task can
// be taken once, and only when its current level has reached its levels; a coin task adds its
// amount to the user's coins (a coin record "coin_wall"), a cash task to the withdrawable amount;
// the game service's withdraw apply (business code coin_wall) moves cash into the total withdrawn.
package stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import stubs.server.BackendServer.ApiError;

public final class CoinWallHandler {

    /** One partner game of the wall and its tasks. */
    public static final class Game {
        public final String prdId;
        public final int index;
        public final int invitedType;
        public final String pkgName;
        public final String clsName;
        public final String mediaSource;
        public final String oneLinkUrl;
        public final List<Task> tasks = new ArrayList<>();

        public Game(String prdId, int index, int invitedType, String pkgName, String clsName,
                    String mediaSource, String oneLinkUrl) {
            this.prdId = prdId;
            this.index = index;
            this.invitedType = invitedType;
            this.pkgName = pkgName;
            this.clsName = clsName;
            this.mediaSource = mediaSource;
            this.oneLinkUrl = oneLinkUrl;
        }

        public Game task(int id, String title, String gameCode, int levels, double amount, int video) {
            tasks.add(new Task(id, title, gameCode, levels, amount, video));
            return this;
        }
    }

    /** One task of a partner game: reach levels to claim amount; video 1 asks for an ad first. */
    public static final class Task {
        public final int id;
        public final String title;
        public final String gameCode;
        public final int levels;
        public final double amount;
        public final int video;

        Task(int id, String title, String gameCode, int levels, double amount, int video) {
            this.id = id;
            this.title = title;
            this.gameCode = gameCode;
            this.levels = levels;
            this.amount = amount;
            this.video = video;
        }
    }

    /** What the wall knows of one user. */
    public static final class Account {
        /** prdId + "/" + taskId -> level reached in the partner game. */
        public final Map<String, Integer> progress = new HashMap<>();
        public final Set<String> taken = new HashSet<>();
        public double amount;
        public double totalAmount;
    }

    /** 0: tasks pay coins; 1: tasks pay withdrawable cash. */
    public static volatile int rewardType = 0;
    public static volatile double minAmount = 1.0;
    /** Weight of each game's ad count (prdIdAdNumMap) in its sort index. */
    public static volatile int weight = 0;
    public static final List<Game> games = new ArrayList<>();
    /** prdId -> ads the partner game showed; sent as prdIdAdNumMap. */
    public static final Map<String, Integer> adNum = new HashMap<>();
    /** Offer-wall state of each user of the stand-in (a new UserState after a reset starts afresh). */
    private static final Map<UserState, Account> accounts = new WeakHashMap<>();
    /** Levels a new user has already reached, prdId + "/" + taskId -> level. */
    private static final Map<String, Integer> startLevels = new HashMap<>();

    static {
        reset();
    }

    /** Back to the starting catalogue: two partner games, no user state. */
    public static synchronized void reset() {
        rewardType = 0;
        minAmount = 1.0;
        weight = 0;
        games.clear();
        adNum.clear();
        accounts.clear();
        startLevels.clear();
        games.add(new Game("bubble_pop", 2, 1, "com.partner.bubblepop", "com.partner.bubblepop.MainActivity",
                "stepgo_wall", "https://bubblepop.example/link")
                .task(101, "Install and open the game", "install", 1, 50, 0)
                .task(102, "Reach level 5", "level", 5, 120, 1)
                .task(103, "Reach level 20", "level", 20, 400, 0));
        games.add(new Game("word_trip", 1, 2, "com.partner.wordtrip", "com.partner.wordtrip.StartActivity",
                "stepgo_wall", "https://app.adjust.com/wordtrip")
                .task(201, "Install and open the game", "install", 1, 50, 0)
                .task(202, "Solve 10 puzzles", "level", 10, 200, 0));
        startLevels.put("bubble_pop/101", 1);
        startLevels.put("bubble_pop/102", 5);
        startLevels.put("bubble_pop/103", 7);
        startLevels.put("word_trip/201", 1);
        startLevels.put("word_trip/202", 10);
    }

    /** The user's state, made on first use with the starting levels. */
    public static synchronized Account account(UserState user) {
        Account account = accounts.get(user);
        if (account == null) {
            account = new Account();
            account.progress.putAll(startLevels);
            accounts.put(user, account);
        }
        return account;
    }

    /** The partner game reports a level (what its own server would tell the wall). */
    public static synchronized void reportLevel(UserState user, String prdId, int taskId, int level) {
        account(user).progress.put(prdId + "/" + taskId, level);
    }

    /** A withdrawal of the offer-wall cash (GameService.withdrawApply): the amount moves into the total withdrawn. */
    public static synchronized boolean withdraw(UserState user, double amount) {
        Account account = account(user);
        if (amount <= 0 || amount > account.amount + 1e-9 || amount < minAmount) {
            return false;
        }
        account.amount -= amount;
        account.totalAmount += amount;
        return true;
    }

    /** Registers the three offer-wall paths with the backend stand-in. */
    static void register() {
        BackendServer.register(GameService.PREFIX + "/coin_wall", r -> wall(r.user()));
        BackendServer.register(GameService.PREFIX + "/coin_wall/take", r -> take(r.user(), r.params, false));
        BackendServer.register(GameService.PREFIX + "/coin_wall/take_withdraw_coin", r -> take(r.user(), r.params, true));
    }

    private static synchronized JSONObject wall(UserState user) throws Exception {
        Account account = account(user);
        JSONArray items = new JSONArray();
        for (Game game : games) {
            JSONArray tasks = new JSONArray();
            for (Task task : game.tasks) {
                String key = game.prdId + "/" + task.id;
                tasks.put(new JSONObject()
                        .put("id", task.id)
                        .put("title", task.title)
                        .put("gameCode", task.gameCode)
                        .put("levels", task.levels)
                        .put("currentLevel", account.progress.getOrDefault(key, 0))
                        .put("taked", account.taken.contains(key) ? 1 : 0)
                        .put("amount", task.amount)
                        .put("video", task.video));
            }
            items.put(new JSONObject()
                    .put("prdId", game.prdId)
                    .put("index", game.index)
                    .put("image", "")
                    .put("invitedType", game.invitedType)
                    .put("pkgName", game.pkgName)
                    .put("clsName", game.clsName)
                    .put("mediaSource", game.mediaSource)
                    .put("oneLinkUrl", game.oneLinkUrl)
                    .put("tasks", tasks));
        }
        return new JSONObject()
                .put("rewardType", rewardType)
                .put("amount", account.amount)
                .put("totalAmount", account.totalAmount)
                .put("minAmount", minAmount)
                .put("weight", weight)
                .put("withdrawItems", items)
                .put("prdIdAdNumMap", new JSONObject(adNum));
    }

    private static synchronized JSONObject take(UserState user, JSONObject data, boolean cash) throws Exception {
        String prdId = data.optString("prdId");
        int taskId = data.optInt("taskId", -1);
        Task task = null;
        for (Game game : games) {
            if (game.prdId.equals(prdId)) {
                for (Task t : game.tasks) {
                    if (t.id == taskId) {
                        task = t;
                    }
                }
            }
        }
        if (task == null) {
            throw new ApiError(404, "no such task");
        }
        if ((rewardType == 1) != cash) {
            throw new ApiError(409, "this wall pays " + (rewardType == 1 ? "cash" : "coins"));
        }
        Account account = account(user);
        String key = prdId + "/" + taskId;
        if (account.taken.contains(key)) {
            throw new ApiError(409, "task already taken");
        }
        if (account.progress.getOrDefault(key, 0) < task.levels) {
            throw new ApiError(409, "task not finished");
        }
        account.taken.add(key);
        if (cash) {
            account.amount += task.amount;
            return new JSONObject().put("amount", account.amount);
        }
        synchronized (user) {
            return GameService.rebate(user, task.amount, 0, "coin_wall");
        }
    }
}
