/*
 * Public entry points that read a device identifier by picking one of three interceptor chains and
 * returning the value of the Result it produces. The default read tries every interceptor in
 * order, the android id read skips the first, and the installation id read uses only the fallback
 * interceptor. Overloads that take a flag switch to the installation id when the first read gives
 * null or a string made only of zeros. Failures inside a chain are not thrown to the caller; they
 * come back as null.
 */
package com.weltetia.sdk.uuid;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * Facade class of UUID Library, interaction with SDK User
 */
public class UUID {
    public static final String TAG = UUID.class.getSimpleName();

    /**
     * 获取机器的UUID
     */
    public static String readDeviceUUIDBySync(Context context) {
        Request.Builder builder = new Request.Builder();
        builder.setContext(context);
        Request request = builder.build();
        return readDeviceUUIDBySync(request);
    }

    public static String readDeviceUUIDBySync(Context context, boolean useFallback) {
        String uuid = readDeviceUUIDBySync(context);
        // The regex must match the whole string, so "000" triggers the fallback while "0a0" does
        // not. An empty string passes both checks and is returned unchanged.
        if (useFallback && (uuid == null || uuid.matches("0+"))) {
            return readInstallationId(context);
        }
        return uuid;
    }

    public static String readDeviceUUIDBySync(Request request) {
        Logger.debug("Start reading uuid...");
        String uuid = null;
        // The result is null when the chain threw, and uuid then stays null.
        Result result = readResponseWithInterceptorChain(request, READ_TYPE_DEFAULT);
        if (result != null) {
            uuid = result.value;
        }
        return uuid;
    }

    public static String readDeviceIdOnly(Context context) {
        return "";
    }

    /**
     * API that returns the UUID for given Application
     */
    @Deprecated
    public static String getInstalltionId(Context context) {
        return readInstallationId(context);
    }

    public static String readInstallationId(Context client) {
        // A null context gives an empty string without running a chain, while a chain failure
        // gives null, so callers can get two different empty answers.
        if (client != null) {
            Request request = new Request.Builder().setContext(client).build();
            Result result = readResponseWithInterceptorChain(request, READ_TYPE_ONLY_RANDOM);
            String installationId = result == null ? null : result.value;
            return installationId;
        } else {
            return "";
        }
    }

    public static String readAndroidId(Context client) {
        if (client != null) {
            Request request = new Request.Builder().setContext(client).build();
            Result result = readResponseWithInterceptorChain(request, READ_TYPE_ONLY_ANDROID_ID);
            String androidId = result == null ? null : result.value;
            return androidId;
        } else {
            return "";
        }
    }

    public static String readAndroidId(Context client, boolean includeUUID) {
        String androidid = readAndroidId(client);
        if (includeUUID && (androidid == null || androidid.matches("0+"))) {
            return readInstallationId(client);
        }
        return androidid;
    }

    /**
     * Any readType other than 2 or 3, including the unused value 1, takes the default chain.
     */
    private static Result readResponseWithInterceptorChain(Request request, int readType) {
        long startTimeNane = System.nanoTime();
        Result result = null;
        try {
            InterceptorChain chain;
            if (readType == READ_TYPE_ONLY_ANDROID_ID) {
                chain = InterceptorChain.ChainFactory.createAndroidIdChain(request);
            } else if (readType == READ_TYPE_ONLY_RANDOM) {
                chain = InterceptorChain.ChainFactory.createFallbackChain(request);
            } else {
                chain = InterceptorChain.ChainFactory.createDefaultChain(request);
            }
            result = chain.proceed();
            Logger.debug(request.toString());
            // If proceed returned null, this line throws and the catch turns that into a null
            // return. The finally block logs the elapsed time in every case.
            Logger.debug(result.toString());
        } catch (Throwable e) {
            // This trace goes to standard error even when Logger is disabled.
            e.printStackTrace();
            return null;
        } finally {
            long endTimeNane = System.nanoTime();
            Logger.debug("lengthMillis : " + TimeUnit.NANOSECONDS.toMillis(endTimeNane - startTimeNane));
        }
        return result;
    }

    @Deprecated
    private static final int READ_TYPE_ONLY_IMEI = 1;

    private static final int READ_TYPE_DEFAULT = 0;

    private static final int READ_TYPE_ONLY_ANDROID_ID = 2;

    private static final int READ_TYPE_ONLY_RANDOM = 3;
}
