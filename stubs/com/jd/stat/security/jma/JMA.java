// Stand-in for the maker's risk SDK (com.jd.stat.security): the soft fingerprint, a local value.
package com.jd.stat.security.jma;

import android.content.Context;

import com.jd.sec.LogoManager;

public class JMA {
    public static String getSoftFingerprint(Context context) {
        return "jma-" + LogoManager.getInstance(context).getLogo();
    }
}
