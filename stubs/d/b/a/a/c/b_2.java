/* Stand-in for the Aliyun HTTPDNS client SDK (obfuscated HttpDns; a.getService): one service
 * per account id. */
package d.b.a.a.c;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public static class a {
        private static final Map<String, c_2> services = new HashMap<>();

        public static synchronized c_2 getService(Context context, String accountId, String secretKey) {
            c_2 s = services.get(accountId);
            if (s == null) {
                s = new c_2(context, accountId, secretKey);
                services.put(accountId, s);
            }
            return s;
        }
    }
}
