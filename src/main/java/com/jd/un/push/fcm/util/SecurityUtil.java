/*
 * Encrypts and decrypts push payload text with AES and a fixed built-in key, using UTF-8 on both
 * sides. Neither direction throws. A failed encryption yields an empty array, and a failed
 * decryption or empty input yields an empty string, so callers cannot tell a failed decrypt from
 * an empty message.
 */
package com.jd.un.push.fcm.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the body of a push frame (AES); the server holds the same key.
 */
public class SecurityUtil {
    private static final byte[] KEY = "YOUR_PUSH_KEY_16".getBytes(StandardCharsets.UTF_8);

    public static byte[] encrypt(String body) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return cipher.doFinal(body.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static String decrypt(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
