// Stand-in for the maker's device-fingerprint SDK (com.jd.sec): the device id ("logo") is a local random
// value kept in the app's preferences; nothing is sent anywhere.
package com.jd.sec;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class LogoManager {
    public enum ServerLocation { MCA }

    private static LogoManager instance;
    private final SharedPreferences prefs;

    private LogoManager(Context context) {
        prefs = context.getSharedPreferences("sec_logo", Context.MODE_PRIVATE);
    }

    public static synchronized LogoManager getInstance(Context context) {
        if (instance == null) instance = new LogoManager(context.getApplicationContext());
        return instance;
    }

    public void initInBackground(ServerLocation location, InitParams params) {
        getLogo();
    }

    public String getLogo() {
        String logo = prefs.getString("logo", null);
        if (logo == null) {
            logo = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("logo", logo).apply();
        }
        return logo;
    }
}
