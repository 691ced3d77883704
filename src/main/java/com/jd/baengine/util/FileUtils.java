/*
 * Small file helpers that print or swallow errors instead of throwing: create a file along with
 * its parent directories, delete a path recursively, close a stream quietly and test whether a
 * path exists. A null or empty path means there is nothing to do.
 */
package com.jd.baengine.util;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public final class FileUtils {

    /**
     * Returns the existing file, the newly created file, or null for an empty path or a failed
     * createNewFile. Any other error is printed, and the File object is still returned.
     */
    public static File createFileIfAbsent(String filePath) {
        File file = null;
        try {
            if (TextUtils.isEmpty(filePath)) return null;
            file = new File(filePath);
            if (file.exists()) return file;
            if (file.isDirectory()) {
                file.mkdirs();
            } else {
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    if (!parentFile.exists()) {
                        // 如果路径上level多于一层，不判断，file.createNewFile()会抛异常
                        parentFile.mkdirs();
                    }
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return file;
    }

    public static void deleteRecursively(String path) {
        try {
            if (TextUtils.isEmpty(path)) return;
            File file = new File(path);
            if (file.exists()) {
                if (file.isDirectory()) {
                    // Children are deleted first because File.delete removes only empty
                    // directories. If listFiles returns null, the resulting exception is caught
                    // and that directory is left in place.
                    File[] files = file.listFiles();
                    for (File f : files)
                        deleteRecursively(f.getAbsolutePath());
                    file.delete();
                } else {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null argument is ignored, and any Throwable from close is printed, not rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * A null or empty path counts as absent.
     */
    public static boolean fileExists(String filePath) {
        if (TextUtils.isEmpty(filePath)) return false;
        return new File(filePath).exists();
    }
}
