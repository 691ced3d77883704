/*
 * Supplies the SIM operator code, brand and model, each cached in a static field after its first
 * read. Every getter returns an empty string while AppConfig.verboseLogging is false, and in that
 * case it neither reads nor fills the cache.
 */
package com.jd.baengine.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.jd.baengine.config.AppConfig;

/**
 * device相关字段
 */
public class DeviceInfo {
    private static String simOperator;
    private static String brand;
    private static String model;
    private static String reserved;

    private static Object simLock = new Object();
    private static Object modelLock = new Object();

    /**
     * 运营商代码
     */
    public static String getSimOperator(final Context context) {
        if (!AppConfig.verboseLogging) {
            return "";
        }
        // If the lookup throws, for example because no telephony service is returned, the field
        // stays null, null is returned, and the next call tries again.
        if (simOperator == null) {
            if (context == null) {
                return "";
            }
            synchronized (simLock) {
                try {
                    TelephonyManager tm =
                            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    String operatorTmp = tm.getSimOperator();
                    // A null operator is cached as an empty string, so the service is not asked
                    // again.
                    if (operatorTmp != null) {
                        simOperator = operatorTmp;
                    } else {
                        simOperator = "";
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return simOperator;
    }

    public static String getBrand() {
        if(!AppConfig.verboseLogging) return "";
        // An empty cached value is read again from Build on each call.
        if (TextUtils.isEmpty(brand)) {
            brand = Build.BRAND;
        }
        return brand;
    }
    public static String getModel() {
        if(!AppConfig.verboseLogging) return "";
        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL;
        }
        return model;
    }
}
