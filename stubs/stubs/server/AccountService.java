// Part of the backend stand-in (see BackendServer): the account service
// (/overseas_account_service/api/account/…): e-mail binding.
package stubs.server;

import org.json.JSONObject;

import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Request;

public final class AccountService {
    public static final String PREFIX = "/overseas_account_service/api/account";

    private AccountService() {
    }

    static void register() {
        BackendServer.register(PREFIX + "/bindEmail", AccountService::bindEmail);
    }

    static Object bindEmail(Request r) throws Exception {
        UserState u = r.user();
        synchronized (u) {
            String email = r.params.optString("email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError(400, "invalid email");
            }
            u.email = email;
            return new JSONObject().put("email", email);
        }
    }
}
