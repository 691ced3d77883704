package com.weltetia.sdk.uuid;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes debug and error output to the Android log under one fixed tag, behind a single static
 * switch. While the switch is off, every method returns without formatting anything. Errors are
 * logged as full stack trace text.
 */
public final class Logger {
    public static boolean enabled;
    private static final String logTag;
    public static void debug(String message) {
        if (enabled) {
            Log.d(logTag, message);
        }
    }

    public static void debugFormat(String format, Object... args) {
        if (enabled) {
            // Formatting happens only when logging is enabled, so disabled calls skip the
            // String.format cost. A format that does not match its arguments still throws from
            // here.
            String message = String.format(format, args);
            Log.d(logTag, message);
        }
    }

    public static void error(Throwable throwable) {
        if (enabled) {
            String message = stackTraceOf(throwable);
            Log.e(logTag, message);
        }
    }

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    /**
     * Returns an empty string for null. Any failure while printing the trace becomes a prefixed
     * message instead of reaching the caller.
     */
    private static String stackTraceOf(Throwable throwable) {
        try {
            if (throwable == null) {
                return "";
            } else {
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                throwable.printStackTrace(printWriter);
                StringBuffer buffer = stringWriter.getBuffer();
                return buffer.toString();
            }
        }
        catch (Throwable fail) {
            return "[Logger]: " + fail.getMessage();
        }
    }

    static {
        logTag = "UUID";
    }
}
