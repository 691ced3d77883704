/*
 * Checks runtime permissions through ContextCompat, behind a switch that can turn the check off.
 */
package com.jd.baengine.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {
    /**
     * 权限检测是否启用。
     *
     * @return true 启用（默认），false 不启用
     */
    public static boolean isPermissionCheckEnabled() {
        return true;
    }

    /**
     * 检测权限
     *
     * @return context为空或未启用检测时返回true，否则返回是否已授予该权限。
     */
    public static boolean hasPermission(Context context, String permission) {
        // A null context counts as granted. Because isPermissionCheckEnabled returns true, the
        // system is asked whenever a context is given.
        if (context == null || !isPermissionCheckEnabled()) {
            return true;
        }
       return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
