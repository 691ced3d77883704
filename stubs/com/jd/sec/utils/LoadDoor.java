// Stand-in for the maker's device-fingerprint SDK (com.jd.sec): its native helper. It decodes nothing:
// encoded inputs give an empty text, the store key is a fixed local value, the device checks local values.
package com.jd.sec.utils;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

public class LoadDoor {
    private static final LoadDoor INSTANCE = new LoadDoor();

    public static LoadDoor a() {
        return INSTANCE;
    }

    public static LoadDoor getInstance() {
        return INSTANCE;
    }

    public String decode(double[] data, int length) {
        return "";
    }

    /** Key of the local store (16 bytes, for AES); not derived from the input. */
    public String a(double[] data, int length) {
        return "local-store-key!";
    }

    /** Emulator signs: none are checked. */
    public JSONObject b() {
        return new JSONObject();
    }

    public String c(Context context) {
        return "";
    }

    public String d(Context context) {
        return Build.FINGERPRINT;
    }

    public String e(Context context) {
        return Build.MODEL;
    }
}
