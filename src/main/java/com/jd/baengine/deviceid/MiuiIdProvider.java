package com.jd.baengine.deviceid;

import android.content.Context;

/**
 * The open advertising id on MIUI, read from the system id provider; "" when it is absent or fails.
 */
class MiuiIdProvider {
    static String readId(Context context) {
        try {
            Class<?> provider = Class.forName("com.android.id.impl.IdProviderImpl");
            Object id = provider.getMethod("getOAID", Context.class).invoke(provider.newInstance(), context);
            return id == null ? "" : id.toString();
        } catch (Throwable t) {
            return "";
        }
    }
}
