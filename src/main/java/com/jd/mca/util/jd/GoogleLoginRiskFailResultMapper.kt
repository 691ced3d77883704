/*
 * Pulls the fail result out of a login event, throwing NullPointerException if it is null.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

import jd.wjlogin_sdk.model.FailResult

object GoogleLoginRiskFailResultMapper : Function<JDLoginUtil.LoginData, FailResult> {
    override fun apply(t: JDLoginUtil.LoginData) = t.failResult!!
}
