// Stands in for the ad SDK's signing helper: the request signature over the common header.
package com.obraren.sceneadsdk.encode;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class EncodeUtils {
    private EncodeUtils() {
    }

    /** MD5 (hex) of the header's "key=value" pairs in key order, joined with "&". */
    public static String generateSign(JSONObject header) {
        List<String> keys = new ArrayList<>();
        Iterator<String> it = header.keys();
        while (it.hasNext()) {
            String key = it.next();
            if (!"signature".equals(key)) {
                keys.add(key);
            }
        }
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(key).append('=').append(header.opt(key));
        }
        return getMD5(text.toString());
    }

    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
