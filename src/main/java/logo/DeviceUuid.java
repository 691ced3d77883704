/*
 * Reads the device uuid synchronously, using the application context found by AppEnv.
 */
package logo;

import com.weltetia.sdk.uuid.UUID;

public class DeviceUuid {
    public static String getUuid() {
        return UUID.readDeviceUUIDBySync(AppEnv.getContext());
    }
}
