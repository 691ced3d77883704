package com.weltetia.sdk.uuid.interceptor;

import android.text.TextUtils;

import com.weltetia.sdk.uuid.Interceptor;
import com.weltetia.sdk.uuid.Logger;
import com.weltetia.sdk.uuid.RequestCache;
import com.weltetia.sdk.uuid.Result;

/**
 * The device uuid given before: the stored one, else the one the rest of the chain gives, which
 * is then stored, so every later read gives the same id.
 */
public final class DefaultInterceptor implements Interceptor {
    @Override
    public final Result intercept(Chain chain) {
        Logger.debug("Enter DefaultInterceptor intercept()");
        RequestCache.attach(chain.getRequest());
        String uuid = RequestCache.shared().get("uuid");
        if (!TextUtils.isEmpty(uuid)) {
            Result result = new Result(chain.getRequest(), true);
            result.value = uuid;
            return result;
        }
        Result result = chain.proceed();
        if (result != null && !TextUtils.isEmpty(result.value)) {
            RequestCache.attach(chain.getRequest());
            RequestCache.shared().put("uuid", result.value);
        }
        return result;
    }
}
