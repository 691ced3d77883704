// Stand-in for the maker's device-fingerprint SDK (com.jd.sec): the risk token, a local value.
package com.jd.sec.logo;

import android.content.Context;

import com.jd.sec.LogoManager;

public class TokenManager {
    public static String getToken(Context context) {
        return "local-" + LogoManager.getInstance(context).getLogo();
    }
}
