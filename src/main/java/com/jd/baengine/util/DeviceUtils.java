/*
 * Helpers for process and device identity: whether this is the app's main process, the Android ID,
 * a random hex id and the OS version. The process name is read from /proc/<pid>/cmdline and cached
 * in a static field once a read gives a non-empty name.
 */
package com.jd.baengine.util;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import com.jd.baengine.config.AppConfig;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.UUID;

public class DeviceUtils {
    static String processName = "";

    /**
     * The main process is the one whose name equals the package name. A failed read leaves the
     * name empty, which gives false here and a fresh read on the next call.
     */
    public static boolean isMainProcess(Context context) {
        if (context == null) return false;
        if (TextUtils.isEmpty(processName)) {
            processName = readProcessName(Process.myPid());
        }
        String packageName = context.getPackageName();
        return !TextUtils.isEmpty(processName) && packageName.equals(processName);
    }

    private static String readProcessName(int pid) {
        String processName="";
        InputStreamReader in = null;
        BufferedReader reader = null;
        try {
            in = new InputStreamReader(new FileInputStream("/proc/" + pid + "/cmdline"));
            reader = new BufferedReader(in);
            // Only the first 64 chars are read. cmdline ends the name with a NUL, and unread slots
            // stay 0, so the loop stops at the name's end: "a.b" followed by NUL gives length 3. A
            // name of 64 or more chars is cut to 64.
            char[] buffer = new char[64];
            reader.read(buffer);
            int len = 0;
            for (int i = 0; i < buffer.length; i++) {
                if (buffer[i] == 0) break;
                len++;
            }
            processName = new String(buffer, 0, len);
        } catch (FileNotFoundException e) {
            Logger.logDebugTagged("OSUtil", e.toString());
        } catch (Throwable e) {
            Logger.logDebugTagged("OSUtil", e.toString());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable e) {
                    Logger.logDebugTagged("OSUtil", e.toString());
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable e) {
                    // ignore
                }
            }
        }
        return processName;
    }

    /**
     * 获取ANDROID_ID
     */
    public static String getAndroidId(Context context) {
        // A null context gives an empty string rather than a lookup.
        if (context == null) {
            return "";
        }
        return Settings.System.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
    }

    /**
     * A random UUID with its four hyphens removed, leaving 32 hex characters.
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * 获取操作系统版本
     */
    public static String getOsVersion() {
        // Returns empty while verbose logging is off, as the DeviceInfo getters do.
        return AppConfig.verboseLogging ? Build.VERSION.RELEASE : "";
    }
}
