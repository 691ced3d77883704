// Stand-in for the maker's captcha SDK (com.jd.verify): no captcha is shown; every check passes and hands
// back a local verify token.
package com.jd.verify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jd.verify.model.IninVerifyInfo;

import java.util.UUID;

public class Verify {
    private static final Verify INSTANCE = new Verify();

    public static Verify getInstance() {
        return INSTANCE;
    }

    public Verify setInternationalURL(String url) {
        return this;
    }

    public Verify setLoading(boolean loading) {
        return this;
    }

    public void initInternational(String sessionId, Context context, String uuid, ShowCapCallback callback,
                                  String countryCode, String account, String language) {
        IninVerifyInfo info = new IninVerifyInfo(UUID.randomUUID().toString());
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(info));
    }
}
