package torvaro.net.config;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;

/**
 * Signs resolve requests with the account's secret: t is the expiry (seconds) and s the md5 of
 * "host-secret-t". Without a secret the request goes unsigned.
 */
public class SignService {
    private static final long VALID_SECONDS = 10 * 60;
    public String secretKey;

    public SignService(String secretKey) {
        this.secretKey = secretKey;
    }

    public HashMap<String, String> getSigns(String hosts) {
        HashMap<String, String> signs = new HashMap<>();
        if (secretKey == null || secretKey.isEmpty()) {
            return signs;
        }
        String t = String.valueOf(System.currentTimeMillis() / 1000 + VALID_SECONDS);
        signs.put("t", t);
        signs.put("s", md5(hosts + "-" + secretKey + "-" + t));
        return signs;
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
