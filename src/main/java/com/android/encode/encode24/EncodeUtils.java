package com.android.encode.encode24;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Signing and header encoding of the ad-service protocol.
 * <ul>
 * <li>generateSign: SHA-256 (hex) over the header's fields as "key=value" joined by "&amp;" in key
 * order (without "signature"), followed by the protocol salt;</li>
 * <li>aEn4: the Authorization header, the header JSON encrypted like a body (AESUtils);</li>
 * <li>androidSin: the advertising id as SHA-1 hex, so the raw id never leaves the device.</li>
 * </ul>
 */
public final class EncodeUtils {
    private static final String SIGN_SALT = "xmSurfingSign#2024";

    private EncodeUtils() {
    }

    public static String generateSign(JSONObject header) {
        List<String> keys = new ArrayList<>();
        Iterator<String> it = header.keys();
        while (it.hasNext()) {
            String k = it.next();
            if (!"signature".equals(k)) keys.add(k);
        }
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            if (sb.length() > 0) sb.append('&');
            sb.append(k).append('=').append(header.opt(k));
        }
        sb.append(SIGN_SALT);
        return hex("SHA-256", sb.toString());
    }

    public static String aEn4(String headerJson) {
        try {
            return AESUtils.encrypt(headerJson);
        } catch (GeneralSecurityException e) {
            // Falls back to plain Base64, which the server rejects as unsigned.
            return Base64.encodeToString(headerJson.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
    }

    public static String androidSin(String advertisingId) {
        return hex("SHA-1", advertisingId);
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
