/*
 * Reads the Android ID through the context found by AppEnv; with no context or no value it returns
 * an empty string, never null.
 */
package logo;

import android.content.Context;
import android.provider.Settings;

public class DeviceIds {
    /**
     * The Android ID, "" when there is none.
     */
    public static String getDeviceId() {
        Context context = AppEnv.getContext();
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
