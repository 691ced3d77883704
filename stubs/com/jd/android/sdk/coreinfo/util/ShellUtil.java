// Stand-in for the maker's device-info SDK (com.jd.android.sdk.coreinfo): runs no shell command; every
// command answers "" (a local value), so callers fall back to their other sources.
package com.jd.android.sdk.coreinfo.util;

public class ShellUtil {
    public static String exec(String command) {
        return "";
    }
}
