/*
 * Supplies a device identifier to a callback. It reuses the value stored in shared preferences
 * when there is one, and otherwise picks, stores and delivers a new one. The lookup runs inline on
 * Android 9 and lower. On newer versions it runs on a new thread and tries a maker-specific ID
 * first. saveUuid and loadUuid share the "uuid" key and the cipher key, so changing one side alone
 * makes stored IDs unreadable.
 */
package com.jd.baengine.deviceid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jd.baengine.util.DeviceUtils;
import com.jd.baengine.util.DesCipher;
import com.jd.baengine.util.SharedPrefsStore;

public class DeviceUuid {

    private static String uuidKey = "uuid";

    /**
     * The callback runs on the caller's thread when a stored value exists or on API 28 and lower,
     * but on a fresh background thread otherwise, so callers that touch views must switch threads
     * themselves.
     */
    public static void obtainUuid(Context context, final UuidCallback uuidCallback) {
        String uuid = loadUuid(context);
        if(!TextUtils.isEmpty(uuid)){
            uuidCallback.onUuid(uuid);
            return;
        }
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.P){
            uuid = DeviceUtils.getAndroidId(context);
            if(TextUtils.isEmpty(uuid)){
                uuid = DeviceUtils.generateUuid();
            }
            saveUuid(context, uuid);
            uuidCallback.onUuid(uuid);
        }else{
            // Fallback order here is vendor ID, then Android ID, then a generated UUID; each step
            // runs only if the previous result is null or empty.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String uuid = readVendorId(context);
                    if(TextUtils.isEmpty(uuid)){
                        uuid = DeviceUtils.getAndroidId(context);
                    }
                    if(TextUtils.isEmpty(uuid)){
                        uuid = DeviceUtils.generateUuid();
                    }
                    saveUuid(context, uuid);
                    uuidCallback.onUuid(uuid);
                }
            }).start();
        }

    }

    /**
     * The switch compares Build.MANUFACTURER exactly and case-sensitively, so only "HUAWEI" and
     * "Xiaomi" reach a provider and every other maker gets "" and falls through.
     */
    private static String readVendorId(Context context) {
        switch (Build.MANUFACTURER) {
            case "HUAWEI":
                return OaidProvider.readId(context);
            case "Xiaomi":
                return MiuiIdProvider.readId(context);
        }
        return "";
    }

    /**
     * Only the encrypted form is stored, so loadUuid must decrypt with the same key.
     */
    private static void saveUuid(Context context, String uuid) {
        uuid = DesCipher.encrypt("YOUR_ENCRYPTION_KEY", uuid);
        SharedPrefsStore.getInstance(context).putString(uuidKey, uuid);
    }

    /**
     * An absent or empty preference returns "" without decrypting, which obtainUuid treats as no
     * stored ID.
     */
    private static String loadUuid(Context context) {
        String uuid = SharedPrefsStore.getInstance(context).getString(uuidKey, "");
        if(TextUtils.isEmpty(uuid)){
            return "";
        }
        uuid = DesCipher.decrypt("YOUR_ENCRYPTION_KEY", uuid);
        return uuid;
    }

    public interface UuidCallback{
        void onUuid(String uuid);
    }

}
