package com.weltetia.sdk.uuid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ids read so far, shared by every chain and kept in the shared preferences of the context of
 * the request it was last attached to, so they outlive the process.
 */
public final class RequestCache {
    private static final RequestCache shared = new RequestCache();
    private SharedPreferences prefs;

    public static RequestCache shared() {
        return shared;
    }

    public static void attach(Request request) {
        Context context = request == null ? null : request.getContext();
        if (context != null) {
            shared.prefs = context.getSharedPreferences("weltetia_uuid", Context.MODE_PRIVATE);
        }
    }

    public String get(String key) {
        return prefs == null ? null : prefs.getString(key, null);
    }

    public void put(String key, String value) {
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
