/*
 * Returns the kernel version text by reading /proc/version, or by running uname -a when that read
 * is empty; any throwable leaves the result as the empty string.
 */
package com.jd.android.sdk.coreinfo.deviceUtil;

import android.text.TextUtils;

import com.jd.android.sdk.coreinfo.util.FileUtil;
import com.jd.android.sdk.coreinfo.util.ShellUtil;

public final class KernelVersionUtil {

    public static String getKernelVersion() {
        String kernelVersion = "";
        try {
            kernelVersion = FileUtil.readFile("/proc/version", false);
            if (TextUtils.isEmpty(kernelVersion)) {
                kernelVersion = ShellUtil.exec("uname -a");
            }
        } catch (Throwable t) {
        }
        return kernelVersion;
    }
}
