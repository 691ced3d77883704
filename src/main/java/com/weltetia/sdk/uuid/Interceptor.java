package com.weltetia.sdk.uuid;

/**
 * Interceptor
 */
public interface Interceptor {
    /**
     * Returns the response which satisfies the request
     */
    Result intercept(Chain chain);

    /**
     * A {@code Chain} that read the UUID data
     */
    interface Chain {
        Request getRequest();
        /**
         * Passes the request to the next interceptor and returns its result.
         */
        Result proceed();
    }
}
