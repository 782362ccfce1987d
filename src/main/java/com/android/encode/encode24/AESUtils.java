package com.android.encode.encode24;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Body encryption of the ad-service protocol: AES/CBC/PKCS5Padding with the protocol's shared key
 * and IV, carried as Base64 (no line wraps) of the cipher text.
 */
public final class AESUtils {
    private static final byte[] KEY = "xm5Surf1ngAdK3y!".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "sUrF1nG-1v-2024#".getBytes(StandardCharsets.UTF_8);

    private AESUtils() {
    }

    public static String encrypt(String plain) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * Accepts the cipher text with or without the surrounding JSON-string quotes the protocol puts
     * around an encrypted body.
     */
    public static String decrypt(String encoded) throws GeneralSecurityException {
        String text = encoded.trim();
        if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
            text = text.substring(1, text.length() - 1);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        byte[] plain;
        try {
            plain = cipher.doFinal(Base64.decode(text, Base64.NO_WRAP));
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("not Base64", e);
        }
        return new String(plain, StandardCharsets.UTF_8);
    }
}
