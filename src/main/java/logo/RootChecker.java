package logo;

import java.io.File;

public class RootChecker {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/app/Superuser.apk"};

    /**
     * 1 when a su binary or superuser app is present, else 0.
     */
    public static int checkRoot() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) return 1;
        }
        return 0;
    }
}
