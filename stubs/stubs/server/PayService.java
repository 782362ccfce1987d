// Part of the backend stand-in (see BackendServer): the pay service (/overseas_pay_service/api/…):
// bound withdraw accounts, the credit card and the withdrawal records.
package stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Request;

public final class PayService {
    public static final String PREFIX = "/overseas_pay_service/api";

    private PayService() {
    }

    static void register() {
        BackendServer.register(PREFIX + "/withdraw_account", PayService::accounts);
        BackendServer.register(PREFIX + "/withdraw_account/bind", PayService::bind);
        BackendServer.register(PREFIX + "/withdraw_account/creditCardInfo", PayService::creditCard);
        BackendServer.register(PREFIX + "/pointsWithdraw/withdrawRecord", PayService::records);
    }

    static Object accounts(Request r) {
        UserState u = r.user();
        synchronized (u) {
            JSONArray list = new JSONArray();
            for (JSONObject account : u.accounts.values()) {
                list.put(account);
            }
            return list;
        }
    }

    /** Binds one account per type; another account of a bound type is refused with 101. */
    static Object bind(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            String type = r.params.optString("withdrawType");
            JSONObject exts = r.params.optJSONObject("exts");
            String account = exts == null ? "" : exts.optString("payeeAccount");
            if (type.isEmpty() || account.isEmpty()) {
                throw new ApiError(400, "withdrawType and payeeAccount are needed");
            }
            JSONObject bound = u.accounts.get(type);
            if (bound != null && !account.equals(bound.getJSONObject("exts").optString("payeeAccount"))) {
                throw new ApiError(101, "bind limit reached");
            }
            JSONObject info = new JSONObject().put("withdrawType", type).put("exts",
                    new JSONObject().put("payeeAccount", account).put("payeeName", exts.optString("payeeName")));
            u.accounts.put(type, info);
            return null;
        }
    }

    /** The card's balance is what was withdrawn to it (records with withdrawType CreditCard). */
    static Object creditCard(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            if (u.email.isEmpty()) {
                throw new ApiError(104, "bind an email first");
            }
            double balance = 0;
            for (JSONObject w : u.withdrawals) {
                if ("CreditCard".equalsIgnoreCase(w.optString("withdrawType"))) {
                    balance += Double.parseDouble(w.optString("amount", "0"));
                }
            }
            String digits = String.format("%016d", Math.abs((long) u.key.hashCode()) % 10_000_000_000_000_000L);
            return new JSONObject().put("amount", String.valueOf(balance)).put("ppCardId", "card-" + u.key)
                    .put("cvc", digits.substring(0, 3)).put("cardNumber", digits)
                    .put("expiry", "2029-12-31T00:00:00.000+0000");
        }
    }

    /** Records of the business codes asked for ("a,b,…"), newest first. */
    static Object records(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            List<String> codes = Arrays.asList(r.params.optString("sysCode").split(","));
            JSONArray list = new JSONArray();
            for (JSONObject w : u.withdrawals) {
                if (codes.contains(w.optString("sysCode"))) {
                    list.put(new JSONObject().put("ctime", w.optString("ctime")).put("amount", w.optString("amount"))
                            .put("transferStatus", w.optInt("transferStatus")));
                }
            }
            return new JSONObject().put("beanList", list);
        }
    }
}
