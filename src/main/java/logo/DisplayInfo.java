/*
 * Reads two display facts: the screen brightness from system settings and the power state of the
 * default display.
 */
package logo;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.provider.Settings;
import android.view.Display;

public class DisplayInfo {
    /**
     * Gives -1 when the setting is missing; the context must be non-null.
     */
    public static Integer getBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
    }

    /**
     * The state of the default display (Display.STATE_*), -1 when unknown.
     */
    public static Integer getDisplayState() {
        // Each missing step (no context, no display service or no default display) falls through
        // to -1.
        Context context = AppEnv.getContext();
        DisplayManager dm = context == null ? null : (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        Display display = dm == null ? null : dm.getDisplay(Display.DEFAULT_DISPLAY);
        return display == null ? -1 : display.getState();
    }
}
