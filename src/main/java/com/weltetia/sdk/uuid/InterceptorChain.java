/*
 * Runs a request through an ordered list of interceptors. Each interceptor either answers with a
 * Result or calls proceed to hand the same chain to the next one. The factory offers three fixed
 * orders: default, android id, fallback; android id, fallback; or fallback alone. Every chain
 * reuses the same three interceptor instances, created once in a static block. Each chain object
 * keeps its own cursor, so it walks its list only once.
 */
package com.weltetia.sdk.uuid;

import com.weltetia.sdk.uuid.interceptor.AndroidIdInterceptor;
import com.weltetia.sdk.uuid.interceptor.DefaultInterceptor;
import com.weltetia.sdk.uuid.interceptor.FallbackInterceptor;

import java.util.ArrayList;
import java.util.List;

/**
 * A concrete implementation of {@link Interceptor.Chain Chain}.
 */
public abstract class InterceptorChain implements Interceptor.Chain {
    private final Request request;

    /**
     * Position of the next interceptor to run. It only grows, so one chain object serves a single
     * pass through its list.
     */
    private int index;

    public InterceptorChain(Request request) {
        this.index = 0;
        this.request = request;
    }

    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public final Result proceed() {
        List<Interceptor> interceptors = this.getInterceptors();
        // Reached when every interceptor has called proceed without producing a result. For
        // example, a fallback-only chain whose interceptor called proceed would arrive here with
        // index 1 and size 1.
        if (index >= interceptors.size()) {
            throw new AssertionError();
        }
        // The index advances before intercept runs, so a proceed call made inside that
        // interceptor reaches the next one.
        return interceptors.get(index++).intercept(this);
    }

    /**
     * proceed calls this on every step, so it must return the same list each time. The factory
     * subclasses do this by building the list once and keeping it in a field.
     */
    protected abstract List<Interceptor> getInterceptors();


    public final static class ChainFactory {
        /**
         * A later interceptor runs only if the one before it calls proceed.
         */
        public static InterceptorChain createDefaultChain(Request request) {
            return new InterceptorChain(request) {
                private List<Interceptor> interceptors;
                @Override
                protected final List<Interceptor> getInterceptors() {
                    if (interceptors == null) {
                        interceptors = new ArrayList<>();
                        interceptors.add(defaultInterceptor);
                        interceptors.add(androidIdInterceptor);
                        interceptors.add(fallbackInterceptor);
                    }
                    return interceptors;
                }
            };
        }

        public static InterceptorChain createAndroidIdChain(Request request) {
            return new InterceptorChain(request) {
                private List<Interceptor> interceptors;
                @Override
                protected final List<Interceptor> getInterceptors() {
                    if (interceptors == null) {
                        interceptors = new ArrayList<>();
                        interceptors.add(androidIdInterceptor);
                        interceptors.add(fallbackInterceptor);
                    }
                    return interceptors;
                }
            };
        }

        /**
         * Holds only the fallback interceptor, so that interceptor's answer is the chain's answer.
         */
        public static InterceptorChain createFallbackChain(Request request) {
            return new InterceptorChain(request) {
                private List<Interceptor> interceptors;
                @Override
                protected final List<Interceptor> getInterceptors() {
                    if (interceptors == null) {
                        interceptors = new ArrayList<>();
                        interceptors.add(fallbackInterceptor);
                    }
                    return interceptors;
                }
            };
        }

        /**
         * These instances are created once, when the factory class loads, and are shared by every
         * chain. Any state they hold is therefore seen across requests.
         */
        static DefaultInterceptor defaultInterceptor;

        static AndroidIdInterceptor androidIdInterceptor;

        static FallbackInterceptor fallbackInterceptor;

        static {
            defaultInterceptor = new DefaultInterceptor();
            androidIdInterceptor = new AndroidIdInterceptor();
            fallbackInterceptor = new FallbackInterceptor();
        }
    }
}
