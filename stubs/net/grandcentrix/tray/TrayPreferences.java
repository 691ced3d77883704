// Stand-in for Tray (net.grandcentrix.tray): a preference module kept in the app's SharedPreferences,
// every value stored as text (as Tray does) and read back in the type asked for.
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class TrayPreferences {
    private final SharedPreferences prefs;

    /**
     * The version argument is ignored in this stub, unlike Tray, which compares it with the stored
     * module version to run onCreate or onUpgrade.
     */
    public TrayPreferences(Context context, String module, int version) {
        prefs = context.getSharedPreferences("tray_" + module, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        String value = prefs.getString(key, null);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public long getLong(String key, long defaultValue) {
        String value = prefs.getString(key, null);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = prefs.getString(key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public boolean put(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean remove(String key) {
        return prefs.edit().remove(key).commit();
    }
}
