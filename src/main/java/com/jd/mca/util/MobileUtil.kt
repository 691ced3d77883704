/*
 * Accepts phone input only when non-empty and made solely of digits.
 */
package com.jd.mca.util

import android.text.TextUtils

object MobileUtil {
    /**
     * No length check here, so "123" passes.
     */
    fun checkMobile(input: String?): Boolean {
        if (!input.isNullOrEmpty()) {
            return TextUtils.isDigitsOnly(input)
        }
        return false
    }

    const val mobileMaxLength = 12
}
