/*
 * Accepts only MessageCodeData whose funcName is exactly MESSAGE_CODE_SUCCESS, filtering the
 * message code event stream.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

internal object MessageCodeSuccessPredicate : Predicate<JDLoginUtil.MessageCodeData> {
    override fun test(t: JDLoginUtil.MessageCodeData): Boolean {
        return t.funcName == "MESSAGE_CODE_SUCCESS"
    }
}
