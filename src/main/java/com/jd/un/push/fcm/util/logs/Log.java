package com.jd.un.push.fcm.util.logs;

/**
 * The push client's log: a message, or a format and its arguments.
 */
public interface Log {
    void d(String tag, String msg, Object... args);

    void i(String tag, String msg, Object... args);

    void w(String tag, String msg, Object... args);

    void e(String tag, String msg, Object... args);
}
