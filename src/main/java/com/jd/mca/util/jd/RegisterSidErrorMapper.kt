/*
 * Extracts the error message from SidData, giving an empty string when errorResult or errorMsg is
 * null.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

object RegisterSidErrorMapper: Function<JDLoginUtil.SidData, String> {

    override fun apply(t: JDLoginUtil.SidData): String {
        return t.errorResult?.errorMsg ?: ""
    }
}
