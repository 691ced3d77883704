/*
 * Returns each Boolean unchanged, so the mobile-exist flag passes through as is.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

object CheckMobileExistFlagMapper : Function<Boolean, Boolean> {
    override fun apply(t: Boolean): Boolean {
        return t
    }
}
