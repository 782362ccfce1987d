// Part of the backend stand-in (see BackendServer): one user's balances, records and progress.
package stubs.server;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class UserState {
    public final String key;

    /** Coins (the app's "diamond" / current rate). */
    public double coin;
    /** Bonus balance. */
    public double bonus;
    /** Rewarded ads watched on adsDay, from the networks' reward callbacks (AdRewardCallback); read through adsToday(). */
    public int adsToday;
    /** Day (yyyy-MM-dd) that adsToday counts. */
    public String adsDay = "";
    /** Points-mall sign-in. */
    public int signDays;
    public String lastSignDay = "";
    /** Bonus pool. */
    public double todayBonus;
    public double yesterdayBonus = 5000;
    public int bonusTaken;
    /** Withdrawals: {id, ctime, amount, transferStatus, sysCode, withdrawType}. */
    public final List<JSONObject> withdrawals = new ArrayList<>();
    /** Day (yyyy-MM-dd) and business codes already withdrawn that day. */
    public final Map<String, Set<String>> withdrawnCodes = new LinkedHashMap<>();
    /** Bound withdraw accounts by type: {withdrawType, exts{payeeAccount, payeeName}}. */
    public final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    public String email = "";
    /** Invites. */
    public int invitedUserNum = 3;
    public int rewardInviteNum = 2;
    public boolean friendAdCoinTaken;
    public boolean friendInviteCoinTaken;
    /** Online shop. */
    public int shopGoodsId;
    public double shopProgress;
    public int shopGrade = 1;
    public int shopSignDays;
    public long shopNextSignAt;
    public final Set<Integer> shopTasksTaken = new HashSet<>();
    public JSONObject address;
    public boolean goodsTaken;
    /** Money rain result taken. */
    public boolean moneyRainTaken;
    public boolean newUserEnvelopeTaken;
    public final Set<String> redeemed = new HashSet<>();
    public int wheelSpins;
    /** Coin changes shown in the invite coin records: {changeCoin, ctime, operate}. */
    public final List<JSONObject> coinRecords = new ArrayList<>();

    UserState(String key) {
        this.key = key;
    }

    /** Rewarded ads watched today: a count left from an earlier day starts again from 0. */
    public synchronized int adsToday() {
        if (!today().equals(adsDay)) {
            adsDay = today();
            adsToday = 0;
        }
        return adsToday;
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
