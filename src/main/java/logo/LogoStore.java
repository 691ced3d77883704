/*
 * Keeps three string values (server logo, local logo and field), each mirrored in one file under
 * the app's internal files directory and one under its external files directory. Each getter reads
 * both copies, and resolveLogo returns whichever copy is non-empty, copying it to the other
 * location when only one exists and preferring the internal copy when both exist. Each save method
 * writes the value to both files. The single instance is created on the first getInstance call and
 * fixes the file paths then, so AppEnv's context must be ready before that call.
 */
package logo;

import android.text.TextUtils;

import java.io.File;

/**
 * 存储本地识别信息
 */
public class LogoStore {

    /**
     * data目录下的文件
     */
    private File serverLogoFile;
    /**
     * These stay null when the files directory is unavailable; readFromFile then returns empty and
     * saveToFile returns false.
     */
    private File localLogoFile;
    private File fieldFile;
    /**
     * sdcard目录下的文件
     */
    private File serverLogoSdcardFile;
    /**
     * These stay null when storage access was denied at construction, and they never get set
     * later, even if permission is granted afterwards.
     */
    private File localLogoSdcardFile;
    private File fieldSdcardFile;

    static class InstanceHolder {
        /**
         * The holder class is initialised on the first getInstance call, and class initialisation
         * guarantees a single, thread-safe creation.
         */
        static final LogoStore instance = new LogoStore();

        private InstanceHolder() {
        }
    }

    public static LogoStore getInstance() {
        return InstanceHolder.instance;
    }

    private LogoStore() {
        File filesDirectory = AppEnv.getContext().getApplicationContext().getFilesDir();
        if (filesDirectory != null) {
            String jddPath = filesDirectory.getPath() + File.separator + LogoConfig.JDD_DIR;
                 /* data/data/<package name>/files/.jdd */
            serverLogoFile = new File(jddPath + File.separator + LogoConfig.DFP_FILE);
            localLogoFile = new File(jddPath + File.separator + LogoConfig.LDFP_FILE);
            fieldFile = new File(jddPath + File.separator + LogoConfig.FDFP_FILE);
        }
        if (StorageUtils.canWriteSdcard(AppEnv.getContext()) && StorageUtils.canReadSdcard(AppEnv.getContext())) {
            String jdsPath = AppEnv.getContext().getExternalFilesDir(null).getAbsolutePath()
                    + File.separator + LogoConfig.JDS_DIR;
            serverLogoSdcardFile = new File(jdsPath + File.separator + LogoConfig.SPF_FILE);
            localLogoSdcardFile = new File(jdsPath + File.separator + LogoConfig.LSPF_FILE);
            fieldSdcardFile = new File(jdsPath + File.separator + LogoConfig.FSPF_FILE);
        }
    }

    public String getServerLogo() {
        String serverLogoFromData = readFromFile(serverLogoFile, false);
        String serverLogoFromSdcard = readFromFile(serverLogoSdcardFile, true);
        String serverLogo = resolveLogo(serverLogoFromData, serverLogoFromSdcard,
                serverLogoFile, serverLogoSdcardFile);
        DbLog.d("LogoStore", "get serverLogoFromData=" + serverLogoFromData +
                ",serverLogoFromSdcard=" + serverLogoFromSdcard);
        return serverLogo;
    }

    public String getLocalLogo() {
        String localLogoFromData = readFromFile(localLogoFile, false);
        String localLogoFromSdcard = readFromFile(localLogoSdcardFile, true);
        String localLogo = resolveLogo(localLogoFromData, localLogoFromSdcard,
                localLogoFile, localLogoSdcardFile);
        DbLog.d("LogoStore", "get localLogoFromData=" + localLogoFromData +
                ",localLogoFromSdcard=" + localLogoFromSdcard);
        return localLogo;
    }

    public String getField() {
        String fieldFromData = readFromFile(fieldFile, false);
        String fieldFromSdcard = readFromFile(fieldSdcardFile, true);
        String field = resolveLogo(fieldFromData, fieldFromSdcard,
                fieldFile, fieldSdcardFile);
        DbLog.d("LogoStore", "get fieldFromData=" + fieldFromData +
                ",fieldFromSdcard=" + fieldFromSdcard);
        return field;
    }

    /**
     * Returns false for a null file, missing write permission, a parent directory that cannot be
     * made, or a create or write that fails.
     */
    private boolean saveToFile(String cipherText, File file, boolean isSdcard) {
        if (file == null) {
            return false;
        }
        // Permission is checked again on every write, because it can be revoked after
        // construction.
        if (isSdcard && !StorageUtils.canWriteSdcard(AppEnv.getContext())) {
            DbLog.d("LogoStore", "save to " + file.getName() + " of sd card fail, no permission");
            return false;
        }
        File parentPath = file.getParentFile();
        if (parentPath != null) {
            // 父目录不存在，则新建父目录
            if (!parentPath.exists() && !parentPath.mkdirs()) {
                DbLog.d("LogoStore", "save make parent path of " + (isSdcard ? "sd card" : "data path") +
                        "fail, file=" + file.getName());
                return false;
            }
        }
        // 文件不存在，新建文件
        boolean result = false;
        if (FileUtils.ensureFileExists(file)) {
            result = FileUtils.writeString(file, cipherText);
        }
        DbLog.d("LogoStore", "save to " + file.getName() + " of " + (isSdcard ? "sd card" : "data path ") +
                (result ? "success" : "fail") + ",content=" + cipherText);
        return result;
    }

    private String readFromFile(File file, boolean isSdcard) {
        // 如果没有sdcard读权限，直接返回
        if (isSdcard) {
            if (!StorageUtils.canReadSdcard(AppEnv.getContext())) {
                return "";
            }
        }
        // 文件是否存在判断
        if (file == null || !file.exists()) {
            return "";
        }
        // 读取目的文件
        String cipherText = FileUtils.readString(file);
        if (TextUtils.isEmpty(cipherText)) {
            // Deleting the empty file makes the next read treat it as absent, the same as a
            // missing file.
            file.delete();// 删除空文件
            return "";
        }
        return cipherText;
    }

    private String resolveLogo(String fromData, String fromSdcard, File dataFile, File sdcardFile) {
        boolean isFromDataEmpty = TextUtils.isEmpty(fromData);
        boolean isFromSdcardEmpty = TextUtils.isEmpty(fromSdcard);
        // Example: if the internal copy is "abc" and the external copy is empty, "abc" is written
        // to the external file and returned.
        if (!isFromDataEmpty && isFromSdcardEmpty) {
            saveToFile(fromData, sdcardFile, true);
            return fromData;
        } else if (isFromDataEmpty && !isFromSdcardEmpty) {
            saveToFile(fromSdcard, dataFile, false);
            return fromSdcard;
        } else if (!isFromDataEmpty) {
            return fromData;
        }
        // Both copies are empty or unreadable.
        return "";
    }

    public boolean saveServerLogo(String newServerLogo) {
        // The non-short-circuit | makes sure the external write runs even when the internal write
        // succeeds; the result is true if either write succeeded.
        return saveToFile(newServerLogo, serverLogoFile, false) |
                saveToFile(newServerLogo, serverLogoSdcardFile, true);
    }

    public boolean saveLocalLogo(String newLocalLogo) {
        return saveToFile(newLocalLogo, localLogoFile, false) |
                saveToFile(newLocalLogo, localLogoSdcardFile, true);
    }

    public boolean saveField(String newField) {
        return saveToFile(newField, fieldFile, false) |
                saveToFile(newField, fieldSdcardFile, true);
    }
}
