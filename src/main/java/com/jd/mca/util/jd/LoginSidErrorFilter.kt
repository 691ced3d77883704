/*
 * Passes only SidData events whose funcName is the SID error tag.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

object LoginSidErrorFilter : Predicate<JDLoginUtil.SidData> {
    override fun test(t: JDLoginUtil.SidData) = t.funcName == "LOGIN_SID_ERROR"
}
