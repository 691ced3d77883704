// Stand-in for the maker's device-info SDK (com.weltetia.sdk.baseinfo): device, network and app values
// from the plain Android APIs, or a local empty value where that needs a permission the app does not ask.
package com.weltetia.sdk.baseinfo;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseInfo {
    private static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static PackageInfo packageInfo() {
        try {
            Application app = app();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getWifiSSID(Context context) { return ""; }

    public static String getWifiBSSID(Context context) { return ""; }

    public static int getWifiRssi(Context context) { return 0; }

    public static String getIpAddressFromWifiInfo(Context context) { return ""; }

    public static String getNetworkType() { return ""; }

    public static String getBluetoothMac(Context context) { return ""; }

    public static String getBluetoothName(Context context) { return ""; }

    public static String getNetworkOperator(Context context) { return ""; }

    public static String getNetworkOperatorName(Context context) { return ""; }

    public static String getSimSerialNo() { return ""; }

    public static List<String> getWifiList(Context context) { return new ArrayList<>(); }

    public static List<String> getNetAddressesForIPv4() { return Collections.emptyList(); }

    public static String getWifiMacAddress() { return ""; }

    public static String getOAID() { return ""; }

    public static String getAppPackageName() {
        Application app = app();
        return app == null ? "" : app.getPackageName();
    }

    public static String getAppName() {
        Application app = app();
        return app == null ? "" : String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public static long getAppSignatureHash() { return 0L; }

    public static String getDeviceModel() { return Build.MODEL; }

    public static String getDeviceBrand() { return Build.BRAND; }

    public static String getDeviceName() { return Build.DEVICE; }

    public static String getDeviceManufacture() { return Build.MANUFACTURER; }

    public static String getDeviceProductName() { return Build.PRODUCT; }

    public static String[] getDeviceSuppportedABIs() { return Build.SUPPORTED_ABIS; }

    public static String getHardwareName() { return Build.HARDWARE; }

    public static String getHardwareSerialNo() { return ""; }

    public static String getBootloaderVersion() { return Build.BOOTLOADER; }

    public static String getBoardPlatform() { return Build.BOARD; }

    public static int getAndroidSDKVersion() { return Build.VERSION.SDK_INT; }

    public static String getAndroidVersion() { return Build.VERSION.RELEASE; }

    public static String getOSFingerprint() { return Build.FINGERPRINT; }

    public static int getScreenHeight() { return Resources.getSystem().getDisplayMetrics().heightPixels; }

    public static int getScreenWidth() { return Resources.getSystem().getDisplayMetrics().widthPixels; }

    public static int getDensityDpi() { return Resources.getSystem().getDisplayMetrics().densityDpi; }

    public static String getDisplayMetricsWithNavigationBar(Context context) {
        return getScreenHeight() + "*" + getScreenWidth();
    }

    public static String getAndroidId() {
        Application app = app();
        return app == null ? "" : Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAndroidIdForDeviceFinger() { return getAndroidId(); }
}
