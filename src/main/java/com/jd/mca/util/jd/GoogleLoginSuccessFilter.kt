/*
 * Passes only login events whose funcName is the Google login success tag.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

object GoogleLoginSuccessFilter : Predicate<JDLoginUtil.LoginData> {
    override fun test(t: JDLoginUtil.LoginData) = t.funcName == "GOOGLE_LOGIN_SUCCESS"
}
