/*
 * Pulls the fail result out of an SID event, throwing NullPointerException if it is null.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

import jd.wjlogin_sdk.model.FailResult

object LoginSidFailResultMapper : Function<JDLoginUtil.SidData, FailResult> {
    override fun apply(t: JDLoginUtil.SidData) = t.failResult!!
}
