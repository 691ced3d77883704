/*
 * Reads the installation id for the given context by handing the call to the UUID library.
 */
package logo;

import android.content.Context;

import com.weltetia.sdk.uuid.UUID;

public class InstallationId {
    public static String getInstallationId(Context context) {
        return UUID.readInstallationId(context);
    }
}
