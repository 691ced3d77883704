/*
 * Turns a null string into an empty one and returns any other string unchanged.
 */
package com.jd.baengine.util;

import android.text.TextUtils;

public class StringUtils {
    public static String nullToEmpty(final String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }
}
