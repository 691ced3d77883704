/*
 * Wraps android.util.Log behind one static switch that is off by default, and prefixes every tag
 * with BAEngineSDK and a colon.
 */
package com.jd.baengine.util;

import android.util.Log;

public final class Logger {
    private static boolean enabled = false;

    public static void setEnabled(boolean debug) {
        enabled = debug;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void logVerbose(String msg) {
        if (enabled) Log.v(buildTag(""), msg);
    }

    public static void logError(String msg) {
        if (enabled) Log.e(buildTag(""), msg);
    }

    public static void logDebugTagged(String tag, String msg) {
        if (enabled) Log.d(buildTag(tag), msg);
    }

    public static void logDebug(String msg) {
        if (enabled) Log.d(buildTag(""), msg);
    }

    public static void logWarn(String msg) {
        if (enabled) Log.w(buildTag(""), msg);
    }

    /**
     * An empty tag gives "BAEngineSDK:", and the tag "OSUtil" gives "BAEngineSDK:OSUtil".
     */
    private static String buildTag(String tag) {
        return "BAEngineSDK".concat(":").concat(tag);
    }
}
