/*
 * Gives the installation id as the end of the chain without calling proceed: the stored id when
 * one exists, else a new random UUID that is stored for later reads.
 */
package com.weltetia.sdk.uuid.interceptor;

import android.text.TextUtils;

import com.weltetia.sdk.uuid.Interceptor;
import com.weltetia.sdk.uuid.Logger;
import com.weltetia.sdk.uuid.RequestCache;
import com.weltetia.sdk.uuid.Result;

/**
 * The last source: a random installation id, made once and stored.
 */
public final class FallbackInterceptor implements Interceptor {
    @Override
    public final Result intercept(Chain chain) {
        Logger.debug("Enter FallbackInterceptor intercept()");
        RequestCache.attach(chain.getRequest());
        String id = RequestCache.shared().get("installationId");
        // An empty stored value counts as absent, so it is replaced by a fresh id.
        boolean cached = !TextUtils.isEmpty(id);
        if (!cached) {
            id = java.util.UUID.randomUUID().toString();
            RequestCache.shared().put("installationId", id);
        }
        Result result = new Result(chain.getRequest(), cached);
        result.value = id;
        return result;
    }
}
