/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding and carries the ciphertext
 * as Base64 without line breaks. Both methods build the key from the UTF-8 bytes of the given
 * string and use the same constant IV, so a value decrypts only with the same key string. Any
 * failure is printed and becomes an empty string.
 */
package com.jd.baengine.util;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {
    /**
     * DESKeySpec uses only the first eight bytes, so characters after the eighth do not change the
     * key.
     */
    private static Key createKey(String key) throws Exception {
        // 获得密钥
        DESKeySpec dks = new DESKeySpec(key.getBytes("utf-8"));
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DES");
        Key secretKey = keyfactory.generateSecret(dks);
        return secretKey;
    }

    public static String encrypt(String key, String data) {
        // A key under eight characters throws instead of returning empty, while null data just
        // gives an empty string.
        if (key == null || key.length() < 8) throw new RuntimeException("加密失败，key不能小于8位");
        if (data == null) return "";
        try {
            Key secretKey = createKey(key);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // The IV must match the one used in decrypt, or the first block decrypts wrongly.
            IvParameterSpec ivSpec = new IvParameterSpec("12345678".getBytes("utf-8"));
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
            byte[] encryptData = cipher.doFinal(data.getBytes("utf-8"));
            return new String(Base64.encode(encryptData, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String decrypt(String key, String data) {
        if (key == null || key.length() < 8) throw new RuntimeException("加密失败，key不能小于8位");
        try {
            Key secretKey = createKey(key);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec("12345678".getBytes("utf-8"));
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
            byte[] encryptData = Base64.decode(data.getBytes("utf-8"), Base64.NO_WRAP);
            // Null data, bad Base64 or a padding failure on decryption ends in the catch and gives
            // an empty string.
            return new String(cipher.doFinal(encryptData), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
