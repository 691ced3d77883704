/*
 * Accepts only LoginData whose funcName is exactly FB_LOGIN_REGISTRATION_STOP, so a stream of
 * login events can be filtered down to that kind.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

internal object FbLoginRegistrationStopPredicate : Predicate<JDLoginUtil.LoginData> {
    override fun test(t: JDLoginUtil.LoginData): Boolean {
        return t.funcName == "FB_LOGIN_REGISTRATION_STOP"
    }
}
