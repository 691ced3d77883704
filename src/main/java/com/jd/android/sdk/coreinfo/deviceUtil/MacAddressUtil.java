/*
 * Finds a device MAC address string by trying several sources in turn: the sysfs address file of
 * the Wi-Fi interface, the NetworkInterface with that name, the interface that owns the first
 * non-loopback IPv4 address, and lastly WifiManager, which is tried only when both location
 * permissions are granted. An empty result or "02:00:00:00:00:00" counts as a miss, so the next
 * source is tried. The interface name is looked up once and kept in a static field. The sysfs and
 * NetworkInterface lookups both read that field, so getMacAddress must fill it before calling
 * them. Any throwable inside getMacAddress gives "".
 */
package com.jd.android.sdk.coreinfo.deviceUtil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.jd.android.sdk.coreinfo.util.FileUtil;
import com.jd.android.sdk.coreinfo.util.ShellUtil;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public final class MacAddressUtil {
    /**
     * Filled on the first getMacAddress call that has a non-null context, then reused by the sysfs
     * and NetworkInterface lookups.
     */
    private static String interfaceName = "";

    public static String getMacAddress(Context context) {
        PackageManager pm;
        String macAddress = "";
        try {
            if (context == null) {
                return "";
            }
            if (TextUtils.isEmpty(interfaceName)) {
                // getWifiInterfaceName returns either the property value or "wlan0", never an
                // empty string, so later calls skip this lookup and its shell command.
                interfaceName = getWifiInterfaceName();
            }

            if (!TextUtils.isEmpty(macAddress)) {
                macAddress = "";
            } else {
                macAddress = getMacFromSysfs();
            }

            // The NetworkInterface source formats in uppercase, for example 0A:F0:..., while the
            // InetAddress source uses lowercase, for example 0a:f0:..., so the letter case depends
            // on which source answered.
            if (TextUtils.isEmpty(macAddress) || macAddress.equals("02:00:00:00:00:00")) {
                macAddress = getMacFromNetworkInterface();
            }

            if (TextUtils.isEmpty(macAddress) || macAddress.equals("02:00:00:00:00:00")) {
                macAddress = getMacFromInetAddress();
            }

            if (TextUtils.isEmpty(macAddress) || macAddress.equals("02:00:00:00:00:00")) {
                pm = context.getPackageManager();
                if (pm != null) {
                    int location_c = pm.checkPermission("android.permission.ACCESS_COARSE_LOCATION", context.getPackageName());
                    int location_f = pm.checkPermission("android.permission.ACCESS_FINE_LOCATION", context.getPackageName());
                    // Both coarse and fine location must be granted, otherwise the result of the
                    // earlier steps is returned.
                    if (location_c == PackageManager.PERMISSION_GRANTED && location_f == PackageManager.PERMISSION_GRANTED) {
                        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                        if (wifi != null) {
                            WifiInfo info = wifi.getConnectionInfo();
                            if (info != null) {
                                // Returned directly, without the empty and placeholder checks
                                // applied to the earlier sources.
                                return info.getMacAddress();
                            }
                        }
                    }
                }
            }
            return macAddress;
        } catch (Throwable th) {
            return "";
        }
    }

    private static String getMacFromSysfs() {
        try {
            return FileUtil.readFile("/sys/class/net/" + interfaceName + "/address", false);
        } catch (Throwable e) {
            return "";
        }
    }

    private static String getMacFromNetworkInterface() {
        String mac = "";
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // The name comparison ignores case, and the loop does not break, so if several
                // interfaces match, the last one with a hardware address wins.
                if (intf.getName().equalsIgnoreCase(interfaceName)) {
                    byte[] macBytes = intf.getHardwareAddress();
                    if (macBytes != null && macBytes.length > 0) {
                        StringBuilder buf = new StringBuilder();
                        for (int idx = 0; idx < macBytes.length; idx++) {
                            // For example, the bytes 0x0A and 0xF0 give "0A:F0:", and the trailing
                            // colon is removed below.
                            buf.append(String.format("%02X:", Byte.valueOf(macBytes[idx])));
                        }
                        if (buf.length() > 0) {
                            buf.deleteCharAt(buf.length() - 1);
                        }
                        mac = buf.toString();
                    }
                }
            }
            return mac;
        } catch (Throwable e) {
            return mac;
        }
    }

    private static String getMacFromInetAddress() {
        String mac = "";
        try {
            InetAddress inetAddress = getLocalInetAddress();
            if (inetAddress == null) {
                return "";
            }
            // Any exception here, including when no interface owns the address, is caught and
            // gives "".
            byte[] macBytes = NetworkInterface.getByInetAddress(inetAddress).getHardwareAddress();
            if (macBytes != null) {
                StringBuilder res = new StringBuilder();
                for (int i = 0; i < macBytes.length; i++) {
                    // Masking with 255 turns a negative byte such as -16 into 240, so toHexString
                    // gives "f0" rather than a sign-extended "fffffff0"; a single digit such as
                    // "a" gets a leading zero below.
                    String temp = Integer.toHexString(macBytes[i] & 255);
                    if (i != 0) {
                        res.append(':');
                    }
                    if (temp.length() == 1) {
                        temp = "0" + temp;
                    }
                    res.append(temp);
                }
                mac = res.toString();
            }
            return mac;
        } catch (Throwable e) {
            return "";
        }
    }

    // First non-loopback address whose host address contains no ':' (IPv4)
    private static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {
                Enumeration<InetAddress> en_ip = en_netInterface.nextElement().getInetAddresses();
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    // A ':' in the host address marks IPv6, which is skipped. ip is reset to null
                    // after each rejected address so the outer loop can tell whether this
                    // interface produced a match.
                    if (!ip.isLoopbackAddress() && !ip.getHostAddress().contains(":")) {
                        break;
                    }
                    ip = null;
                }
                if (ip != null) {
                    break;
                }
            }
        } catch (Throwable e) {
        }
        // null when no interface has a non-loopback IPv4 address or when the enumeration throws.
        return ip;
    }

    private static String getWifiInterfaceName() {
        String interfaceName = "wlan0";
        try {
            // Reads the wifi.interface system property through a shell command; an empty result or
            // a throwable falls back to "wlan0".
            String wifiInterfaceName = ShellUtil.exec("getprop wifi.interface");
            if (!TextUtils.isEmpty(wifiInterfaceName)) {
                return wifiInterfaceName;
            }
            return interfaceName;
        } catch (Throwable e) {
            return interfaceName;
        }
    }
}
