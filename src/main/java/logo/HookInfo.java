/*
 * Probes for known hook framework classes by loading them through the system class loader; each
 * key maps to 1 when its class is found and 0 on any Throwable.
 */
package logo;

import java.util.HashMap;
import java.util.Map;

/**
 * Which hooking frameworks are loaded in this process: 1 present, 0 not.
 */
public class HookInfo {
    private static int loaded(String className) {
        try {
            // Passing false loads the class without running its static initialisers.
            Class.forName(className, false, ClassLoader.getSystemClassLoader());
            return 1;
        } catch (Throwable t) {
            return 0;
        }
    }

    public static Map<String, Object> getHookJson() {
        Map<String, Object> hook = new HashMap<>();
        hook.put("xposed", loaded("de.robv.android.xposed.XposedBridge"));
        hook.put("substrate", loaded("com.saurik.substrate.MS"));
        return hook;
    }
}
