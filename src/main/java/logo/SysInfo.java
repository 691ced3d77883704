/*
 * Reads system state: time zone, locale, keyguard, airplane and ringer modes, the uid, and two
 * JSON strings of build fields and global settings. The JSON methods return whatever was added
 * before any failure.
 */
package logo;

import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class SysInfo {
    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        // Gives, for example, "en_US"; a locale with no country gives "en_".
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /**
     * 1 while the keyguard is locked, else 0.
     */
    public static int getDeviceState(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Also 0 when the keyguard service is unavailable.
        return km != null && km.isKeyguardLocked() ? 1 : 0;
    }

    /**
     * 1 in airplane mode, else 0.
     */
    public static int getStateCode(Context context) {
        // Returns the raw setting, 0 when it is absent.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
    }

    /**
     * The ringer mode (AudioManager.RINGER_MODE_*), -1 when unknown.
     */
    public static int getModeCode(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // -1 marks a missing audio service.
        return am == null ? -1 : am.getRingerMode();
    }

    public static String getSystemProperty() {
        // JSONObject.put with a null value removes the key, so a null Build field is simply left
        // out.
        JSONObject jo = new JSONObject();
        try {
            jo.put("board", Build.BOARD);
            jo.put("bootloader", Build.BOOTLOADER);
            jo.put("display", Build.DISPLAY);
            jo.put("host", Build.HOST);
            jo.put("tags", Build.TAGS);
            jo.put("type", Build.TYPE);
        } catch (Exception ignored) {
        }
        return jo.toString();
    }

    public static String getSystemSetting(Context context) {
        JSONObject jo = new JSONObject();
        try {
            // Each setting defaults to 0 when it is absent.
            jo.put("adb", Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0));
            jo.put("dev", Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0));
            jo.put("autoTime", Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0));
        } catch (Exception ignored) {
        }
        return jo.toString();
    }

    public static Integer getUid() {
        return Process.myUid();
    }
}
