/*
 * Writes push-client log lines to android.util.Log only while the static enabled flag is set; the
 * flag starts off and is shared by every caller. Messages with arguments go through String.format,
 * and a bad format falls back to the raw message instead of throwing.
 */
package com.jd.un.push.fcm.util.logs;

/**
 * Writes the push client's log to android.util.Log while enabled.
 */
public class LogImpl implements Log {
    private static final LogImpl instance = new LogImpl();
    public static boolean enabled = false;

    public static LogImpl getInstance() {
        return instance;
    }

    private static String text(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            // ("token %s", "abc") logs "token abc"; without arguments the text is used as is, so a
            // literal % needs no escaping.
            return String.format(msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }

    @Override
    public void d(String tag, String msg, Object... args) {
        if (enabled) android.util.Log.d(tag, text(msg, args));
    }

    @Override
    public void i(String tag, String msg, Object... args) {
        if (enabled) android.util.Log.i(tag, text(msg, args));
    }

    @Override
    public void w(String tag, String msg, Object... args) {
        if (enabled) android.util.Log.w(tag, text(msg, args));
    }

    @Override
    public void e(String tag, String msg, Object... args) {
        if (enabled) android.util.Log.e(tag, text(msg, args));
    }
}
