/*
 * Takes one-shot hardware readings: battery values from the sticky battery broadcast, cameras by
 * facing, audio and call state, screen interactivity, the ADB setting and storage sizes. Where a
 * system service is unavailable, several getters return null or false instead of throwing.
 */
package logo;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HardwareInfo {

    public static class BatteryInfo {
        /**
         * The last sticky battery-changed intent, or null when none exists; in that case every
         * getter returns null.
         */
        private final Intent battery;

        BatteryInfo(Intent battery) {
            this.battery = battery;
        }

        private Integer get(String key) {
            // An extra missing from the intent reads as -1, so null means there is no intent and
            // -1 means there is no value.
            return battery == null ? null : battery.getIntExtra(key, -1);
        }

        public Integer getLevel() {
            return get(BatteryManager.EXTRA_LEVEL);
        }

        public Integer getHealth() {
            return get(BatteryManager.EXTRA_HEALTH);
        }

        public Integer getStatus() {
            return get(BatteryManager.EXTRA_STATUS);
        }

        public Integer getVoltage() {
            return get(BatteryManager.EXTRA_VOLTAGE);
        }
    }

    public static BatteryInfo getBatteryInfo(Context context) {
        // Registering a null receiver only returns the current sticky intent and leaves nothing
        // registered, so nothing has to be unregistered.
        return new BatteryInfo(context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
    }

    private static boolean hasCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Stops at the first camera with the wanted facing; with no cameras the loop never runs
        // and the result is false.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) return true;
        }
        return false;
    }

    public static boolean hasBackCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public static boolean hasFrontCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    public static Integer getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    public static boolean isHeadsetOn(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Bluetooth A2DP audio also counts as a headset.
        return am != null && (am.isWiredHeadsetOn() || am.isBluetoothA2dpOn());
    }

    public static Boolean isMultiTouch(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
    }

    public static boolean isAdbEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    /**
     * Total and free bytes of the internal and (if mounted) external storage.
     */
    public static List<Map<String, Object>> getStorage(Context context) {
        List<Map<String, Object>> list = new ArrayList<>();
        // Internal storage is tried first, so when both entries are present, internal is at index
        // 0.
        addStorage(list, "internal", Environment.getDataDirectory());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // When getExternalFilesDir returns null, addStorage fails and no external entry is
            // added.
            addStorage(list, "external", context.getExternalFilesDir(null));
        }
        return list;
    }

    private static void addStorage(List<Map<String, Object>> list, String name, File dir) {
        try {
            // Any failure, such as a null or missing directory, skips the entry; the map is added
            // only after all its values are set.
            StatFs fs = new StatFs(dir.getPath());
            Map<String, Object> m = new HashMap<>();
            m.put("name", name);
            // Free is the number of bytes available to this app.
            m.put("total", fs.getTotalBytes());
            m.put("free", fs.getAvailableBytes());
            list.add(m);
        } catch (Exception ignored) {
        }
    }

    public static Integer getCallState(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A SecurityException gives null, just as a missing telephony service does.
            return tm == null ? null : tm.getCallState();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static Integer getAudioMode(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am == null ? null : am.getMode();
    }

    /**
     * 1 while the screen is on, else 0.
     */
    public static Integer getScreenDisplay(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Null when there is no power service; otherwise 1 while the device is interactive.
        return pm == null ? null : pm.isInteractive() ? 1 : 0;
    }
}
