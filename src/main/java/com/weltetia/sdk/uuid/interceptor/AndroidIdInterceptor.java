/*
 * Answers a request with the Android ID, taking it first from the shared request cache and
 * otherwise from BaseInfo. Any accepted value is stored back in that cache for later requests.
 * When no acceptable ID is found, the request goes to the next interceptor through proceed.
 */
package com.weltetia.sdk.uuid.interceptor;

import android.text.TextUtils;

import com.weltetia.sdk.baseinfo.BaseInfo;
import com.weltetia.sdk.uuid.Interceptor;
import com.weltetia.sdk.uuid.Logger;
import com.weltetia.sdk.uuid.Request;
import com.weltetia.sdk.uuid.RequestCache;
import com.weltetia.sdk.uuid.Result;

/**
 * A concrete {@link Interceptor interceptor} that reads the Android ID
 */
public final class AndroidIdInterceptor implements Interceptor {
    @Override
    public final Result intercept(Chain chain) {
        Logger.debug("Enter AndroidIDInterceptor intercept()");
        Request request = chain.getRequest();
        RequestCache.attach(request);
        String androidId = RequestCache.shared().get("androidId");

        if (TextUtils.isEmpty(androidId)) {
            request.getContext();
            androidId = readAndroidIdFromSystem();
        }

        // The Result is marked not cached even when the value came from the cache.
        if (!TextUtils.isEmpty(androidId)) {
            RequestCache.shared().put("androidId", androidId);
            Result result = new Result(request, false);
            result.value = androidId;
            result.cached = false;
            return result;
        }

        return chain.proceed();
    }

    /**
     * Returns an empty string, which makes intercept defer, for an empty ID, for the one fixed
     * value in the constant below, and for any ID shorter than 15 characters. An exception from
     * BaseInfo is logged and also leaves the empty default.
     */
    private static String readAndroidIdFromSystem() {
        String androidId = "";
        try {
            androidId = BaseInfo.getAndroidId();
            if (TextUtils.isEmpty(androidId) || TextUtils.equals(ANDROIDID_Device_9774d56d682e549c, androidId)) {
                return "";
            }
            if (androidId.length() < 15) {
                return "";
            }
        }catch (Exception e){
            Logger.error(e);
        }
        return androidId;
    }

    private static final String ANDROIDID_Device_9774d56d682e549c = "9774d56d682e549c";
}
