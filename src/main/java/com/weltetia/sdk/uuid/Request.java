/*
 * Holds the context with which an interceptor chain reads the uuid, and is built only through its
 * Builder. setContext keeps the application context when there is one, so the request does not
 * hold on to an activity, and a null context stays null.
 */
package com.weltetia.sdk.uuid;

import android.content.Context;

/**
 * What the interceptor chain reads the uuid for: the caller's context.
 */
public final class Request {
    private final Context context;

    private Request(Builder builder) {
        this.context = builder.context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public String toString() {
        return "Request{context=" + context + '}';
    }

    public static final class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context == null ? null : context.getApplicationContext() == null ? context : context.getApplicationContext();
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
