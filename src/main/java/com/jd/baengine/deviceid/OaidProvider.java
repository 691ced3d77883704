package com.jd.baengine.deviceid;

import android.content.Context;

/**
 * The open advertising id on Huawei devices, read through the HMS identifier client when the app
 * carries it; "" when it is absent or fails. Must not run on the main thread.
 */
class OaidProvider {
    static String readId(Context context) {
        try {
            Object info = Class.forName("com.huawei.hms.ads.identifier.AdvertisingIdClient")
                    .getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
            Object id = info.getClass().getMethod("getId").invoke(info);
            return id == null ? "" : id.toString();
        } catch (Throwable t) {
            return "";
        }
    }
}
