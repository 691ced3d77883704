// Stand-in for the maker's device-info SDK (com.jd.android.sdk.coreinfo): app and device values read from
// the plain Android APIs.
package com.jd.android.sdk.coreinfo;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.util.DisplayMetrics;


public class CoreInfo {
    public static class App {
        public static String getVersionName(Context context) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        }
    }

    public static class Device {
        public static DisplayMetrics getRealScreenSize(Context context) {
            return context.getResources().getDisplayMetrics();
        }

        public static String getDensityDpi(Context context) {
            return String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
        }

        public static String getAndroidId(Context context) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        public static String getCPUNum() {
            return String.valueOf(Runtime.getRuntime().availableProcessors());
        }

        public static String getCpuName() {
            return android.os.Build.HARDWARE;
        }

        public static String getCPUMaxFreq() {
            return "";
        }

        public static boolean isBluetoothAvailabel() {
            return BluetoothAdapter.getDefaultAdapter() != null;
        }

        public static boolean isNFCAvailable(Context context) {
            return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
        }

        public static long getMemTotalSize(Context context) {
            return Runtime.getRuntime().maxMemory();
        }

        public static String getLinuxVersion() {
            return System.getProperty("os.version", "");
        }

        public static long getRomSize() {
            return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
        }

        public static long getAvailableInternalMemorySize(Context context) {
            return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
        }
    }
}
