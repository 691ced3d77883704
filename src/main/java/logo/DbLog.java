package logo;

import android.util.Log;

/**
 * The gatherer's log, written only in a debuggable app.
 */
public class DbLog {
    public static void d(String tag, String msg) {
        if (AppEnv.isDebug()) Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void error(String tag, Throwable e) {
        if (AppEnv.isDebug()) Log.e(tag, String.valueOf(e), e);
    }
}
