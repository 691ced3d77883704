/*
 * Accepts only LoginData whose funcName is GOOGLE_LOGIN_FAIL, the event GoogleLoginCallback
 * publishes for errors and ordinary failures.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

internal object GoogleLoginFailPredicate : Predicate<JDLoginUtil.LoginData> {
    override fun test(t: JDLoginUtil.LoginData): Boolean {
        return t.funcName == "GOOGLE_LOGIN_FAIL"
    }
}
