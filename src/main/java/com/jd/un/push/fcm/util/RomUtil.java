package com.jd.un.push.fcm.util;

import android.os.Build;

public class RomUtil {
    /**
     * Huawei's EMUI (its devices carry the HMS push channel).
     */
    public static boolean isEMUI() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
