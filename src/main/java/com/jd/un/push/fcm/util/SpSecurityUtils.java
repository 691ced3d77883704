package com.jd.un.push.fcm.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encrypts values kept in the push preferences (the pin, the device token).
 */
public class SpSecurityUtils {
    public static String encrypt(String value) {
        return Base64.encodeToString(SecurityUtil.encrypt(value), Base64.NO_WRAP);
    }

    public static String decrypt(String value) {
        try {
            return SecurityUtil.decrypt(Base64.decode(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        } catch (RuntimeException e) {
            return "";
        }
    }
}
