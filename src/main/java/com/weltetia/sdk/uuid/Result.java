package com.weltetia.sdk.uuid;

/**
 * The id an interceptor read for a request; cached is true when it came from storage.
 */
public final class Result {
    public final Request request;
    public String value;
    public boolean cached;

    public Result(Request request, boolean cached) {
        this.request = request;
        this.cached = cached;
    }

    @Override
    public String toString() {
        return "Result{value=" + value + ", cached=" + cached + '}';
    }
}
