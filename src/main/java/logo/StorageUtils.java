package logo;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;

/**
 * External storage access, and what the gatherer keeps in its preferences: the report config
 * ("config"), the checksum ("checksum") and when the checksum was last fetched.
 */
public class StorageUtils {
    private static final long CHECKSUM_REFRESH_MS = 24L * 3600 * 1000;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("logo_store", Context.MODE_PRIVATE);
    }

    private static boolean mounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean canReadSdcard(Context context) {
        return mounted() && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean canWriteSdcard(Context context) {
        return mounted() && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static String readConfig(Context context) {
        return prefs(context).getString("config", "");
    }

    public static String getStoredChecksum(Context context) {
        return prefs(context).getString("checksum", "");
    }

    /**
     * True once a day; the call stamps the time of the refresh.
     */
    public static boolean shouldRefreshChecksum(Context context) {
        long now = System.currentTimeMillis();
        if (now - prefs(context).getLong("checksum_time", 0L) < CHECKSUM_REFRESH_MS) {
            return false;
        }
        prefs(context).edit().putLong("checksum_time", now).apply();
        return true;
    }
}
