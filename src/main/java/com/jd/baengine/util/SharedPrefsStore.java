/*
 * A process-wide singleton over one private SharedPreferences file, with getters and setters for
 * strings and longs. The first getInstance call fixes the context, and contexts passed later are
 * ignored.
 */
package com.jd.baengine.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsStore {
    private SharedPreferences prefs;
    private static volatile SharedPrefsStore instance;

    /**
     * Double-checked locking on the volatile field lets the constructor run at most once.
     */
    public static SharedPrefsStore getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPrefsStore.class) {
                if (instance == null) {
                    instance = new SharedPrefsStore(context);
                }
            }
        }
        return instance;
    }

    private SharedPrefsStore(Context context) {
        // With a null context on the first call, prefs stays null for good: every put does nothing
        // and every get returns its default.
        if (context != null) {
            // The application context is preferred, so the singleton does not keep the caller's
            // own context.
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            prefs = appContext.getSharedPreferences("baengine_shareprefere", Context.MODE_PRIVATE);
        }
    }

    public void putString(final String key, final String value) {
        // apply saves to disk in the background, while getters see the new value at once.
        if (prefs != null) prefs.edit().putString(key, value).apply();
    }

    public String getString(final String key, final String defValue) {
        return prefs != null ? prefs.getString(key, defValue) : defValue;
    }

    public void putLong(final String key, final long value) {
        if (prefs != null) prefs.edit().putLong(key, value).apply();
    }

    public long getLong(final String key, final long defValue) {
        return prefs != null ? prefs.getLong(key, defValue) : defValue;
    }

    public void remove(final String key) {
        if (prefs != null) prefs.edit().remove(key).apply();
    }
}
