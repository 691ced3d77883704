/*
 * Finds the running application's context through the hidden ActivityThread.currentApplication
 * call, and from it whether the app is debuggable; any reflection failure gives null and so counts
 * as not debuggable.
 */
package logo;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The app the gatherer runs in.
 */
public class AppEnv {
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isDebug() {
        Context context = getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
