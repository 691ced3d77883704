/*
 * Stores and reads the push client's values in the private "jd_push_sp" preferences file. The
 * typed accessor is chosen from the Java type of the value or of the default. put writes with
 * apply, so a following get sees the new value in memory at once, while the disk write may still
 * be pending.
 */
package com.jd.un.push.fcm.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The push client's preferences; a value is read back in the type of its default.
 */
public class PushSPUtil {
    private static final PushSPUtil instance = new PushSPUtil();

    public static PushSPUtil getInstance() {
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jd_push_sp", Context.MODE_PRIVATE);
    }

    public void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its toString text, and null as a null string, which
            // removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A key stored under another type makes the typed getter throw ClassCastException;
        // get(ctx, "k", 0) after put(ctx, "k", "5") fails rather than returning 5.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
