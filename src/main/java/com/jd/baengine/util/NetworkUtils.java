/*
 * Classifies the current connection as wifi, 2g, 3g, 4g, 5g or UNKNOW, reports whether any known
 * transport is up, and tests a type string against a bit mask. getNetworkType first requires
 * ACCESS_NETWORK_STATE, then asks ConnectivityManager for the active network's transports, and for
 * a connection that is not Wi-Fi it falls back to the telephony radio type. The strings it returns
 * are the ones networkTypeBit turns into bits. Errors inside the system lookups are caught and end
 * in UNKNOW or false.
 */
package com.jd.baengine.util;

import android.Manifest;
import android.content.Context;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    /**
     * 获取网络类型
     * @param context 应用的上下文实例
     * @return 网络类型字符串
     */
    public static String getNetworkType(Context context) {
        if (context == null) {
            // A null context cannot reach any system service, so the type is reported as unknown.
            return "UNKNOW";
        }
        try {
            // Without the permission no lookup is attempted; a debug line is logged only when
            // logging is enabled.
            if (!PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                if (Logger.isEnabled()) {
                    Logger.logDebug("please grant the 'Manifest.permission.ACCESS_NETWORK_STATE' permission");
                }
                return "UNKNOW";
            }
            android.net.ConnectivityManager connectivityManager =
                    (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager, or missing capabilities, skips the transport check
            // and goes straight to the telephony lookup below.
            if (connectivityManager != null) {
                Network active = connectivityManager.getActiveNetwork();
                if (active == null) return "UNKNOW";
                NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(active);
                if (caps != null) {
                    // Wi-Fi is tested first, so a network that also lists another transport still
                    // reports wifi.
                    if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return "wifi";
                    }
                    // Cellular, Ethernet and VPN count as connected but carry no generation, so
                    // they fall through to the radio type below. Any other set of transports gives
                    // UNKNOW.
                    if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            || caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        // 有网，继续后面逻辑判断
                    } else {
                        return "UNKNOW";
                    }
                }
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) return "UNKNOW";
            // The radio type decides the result for every connection that gets this far, including
            // Ethernet and VPN.
            int nt = tm.getNetworkType();
            // NR is tested before the switch and maps to 5g. Types not listed in the switch, such
            // as NETWORK_TYPE_UNKNOWN, give UNKNOW.
            if (nt == TelephonyManager.NETWORK_TYPE_NR) return "5g";
            switch (nt) {
                case TelephonyManager.NETWORK_TYPE_GPRS:     // 2G
                case TelephonyManager.NETWORK_TYPE_EDGE:     // 2G
                case TelephonyManager.NETWORK_TYPE_CDMA:     // 2G
                case TelephonyManager.NETWORK_TYPE_1xRTT:    // 2G
                case TelephonyManager.NETWORK_TYPE_IDEN:     // 2G
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_UMTS:     // 3G
                case TelephonyManager.NETWORK_TYPE_EVDO_0:   // 3G
                case TelephonyManager.NETWORK_TYPE_EVDO_A:   // 3G
                case TelephonyManager.NETWORK_TYPE_HSDPA:    // 3G
                case TelephonyManager.NETWORK_TYPE_HSUPA:    // 3G
                case TelephonyManager.NETWORK_TYPE_HSPA:     // 3G
                case TelephonyManager.NETWORK_TYPE_EVDO_B:   // 3G
                case TelephonyManager.NETWORK_TYPE_EHRPD:    // 3G
                case TelephonyManager.NETWORK_TYPE_HSPAP:    // 3G
                    return "3g";
                case TelephonyManager.NETWORK_TYPE_LTE:      // 4G
                    return "4g";
                default:
                    return "UNKNOW";
            }
        } catch (Throwable t) {
            // Any exception or error from the system services becomes UNKNOW instead of reaching
            // the caller.
            return "UNKNOW";
        }
    }

    /***
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        // A missing ACCESS_NETWORK_STATE permission is reported as no network.
        if (!PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            if (Logger.isEnabled()) {
                Logger.logDebug("please grant the 'Manifest.permission.ACCESS_NETWORK_STATE' permission");
            }
            return false;
        }
        try {
            android.net.ConnectivityManager connectivityManager =
                    (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                Network active = connectivityManager.getActiveNetwork();
                // No active network means nothing is connected.
                if (active == null) return false;
                NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(active);
                if (caps != null) {
                    // Only these four transports count. An active network with any other transport
                    // gives false, and so does one whose capabilities are null.
                    return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            || caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    /**
     * 判断 networkType 对应的位是否包含在 contain 位掩码中
     */
    public static boolean matchesNetworkType(String networkType, int contain) {
        // With contain 12 (wifi 8 plus 4g 4), "4g" matches because 4 & 12 = 4, and "2g" does not
        // because 1 & 12 = 0. "UNKNOW" matches too, since 255 & 12 = 12.
        return (networkTypeBit(networkType) & contain) != 0;
    }

    private static int networkTypeBit(String networkType) {
        // The bits are 2g 1, 3g 2, 4g 4, wifi 8 and 5g 16. UNKNOW and any unlisted or null string
        // give 255, which matches any mask that has one of the low eight bits set.
        if ("UNKNOW".equals(networkType)) return 255;
        if ("wifi".equals(networkType))   return 8;
        if ("2g".equals(networkType))     return 1;
        if ("3g".equals(networkType))     return 2;
        if ("4g".equals(networkType))     return 4;
        if ("5g".equals(networkType))     return 16;
        return 255;
    }
}
