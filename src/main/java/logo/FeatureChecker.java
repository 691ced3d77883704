/*
 * Answers yes or no for hardware features by asking the package manager which system features are
 * declared. Two checks work differently: the SD card by the mount state of external storage, and
 * sensors by listing them.
 */
package logo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;

public class FeatureChecker {
    private static boolean has(Context context, String feature) {
        return context.getPackageManager().hasSystemFeature(feature);
    }

    public static boolean hasSdCard(Context context) {
        // The context is unused here, and only a read-write mount counts, so read-only media gives
        // false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean hasWifi(Context context) {
        return has(context, PackageManager.FEATURE_WIFI);
    }

    public static boolean hasBluetooth(Context context) {
        return has(context, PackageManager.FEATURE_BLUETOOTH);
    }

    public static boolean hasNfc(Context context) {
        return has(context, PackageManager.FEATURE_NFC);
    }

    public static boolean hasGps(Context context) {
        return has(context, PackageManager.FEATURE_LOCATION_GPS);
    }

    public static boolean hasTelephony(Context context) {
        return has(context, PackageManager.FEATURE_TELEPHONY);
    }

    public static boolean hasCamera(Context context) {
        return has(context, PackageManager.FEATURE_CAMERA_ANY);
    }

    public static boolean hasSensors(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // True only when the sensor service exists and reports at least one sensor of any type.
        return sm != null && !sm.getSensorList(Sensor.TYPE_ALL).isEmpty();
    }
}
