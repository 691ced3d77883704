/*
 * Accepts only MessageCodeData whose funcName is exactly MESSAGE_CODE_FAIL, the event published
 * for both error and fail.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

internal object MessageCodeFailPredicate : Predicate<JDLoginUtil.MessageCodeData> {
    override fun test(t: JDLoginUtil.MessageCodeData): Boolean {
        return t.funcName == "MESSAGE_CODE_FAIL"
    }
}
