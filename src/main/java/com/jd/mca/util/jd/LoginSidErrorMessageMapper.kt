/*
 * Extracts an SID event's error message, giving an empty string when errorResult is absent or its
 * message is null.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

object LoginSidErrorMessageMapper : Function<JDLoginUtil.SidData, String> {
    override fun apply(t: JDLoginUtil.SidData) = t.errorResult?.errorMsg ?: ""
}
