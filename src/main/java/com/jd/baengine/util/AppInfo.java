/*
 * Caches the version name from PackageManager after the first successful lookup. A null context or
 * a failed lookup returns null, and the next call tries again.
 */
package com.jd.baengine.util;

import android.content.Context;

public class AppInfo {
    private static String versionName;

    public static String getVersionName(Context context) {
        if (versionName == null && context != null) {
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }
}
