package logo;

import android.content.Context;

import com.weltetia.sdk.uuid.UUID;

/**
 * The id the device is known by: the device uuid, else the installation id.
 */
public class AppIdentity {
    private static AppIdentity instance;
    private final Context context;

    private AppIdentity(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppIdentity getInstance(Context context) {
        if (instance == null) {
            instance = new AppIdentity(context);
        }
        return instance;
    }

    public String getIdentity() {
        return UUID.readDeviceUUIDBySync(context, true);
    }
}
