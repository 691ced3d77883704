// Stand-in for the maker's risk SDK (com.jd.stat.security): starting it only reports success.
package com.jd.stat.security;

import android.content.Context;

public class SecurityInit {
    public interface InitCallback {
        void onResult(boolean success);
    }

    public static void init(Context context, String appId, TrackBaseData data, InitCallback callback) {
        if (callback != null) callback.onResult(true);
    }
}
