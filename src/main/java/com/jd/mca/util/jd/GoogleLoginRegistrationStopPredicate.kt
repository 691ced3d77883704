/*
 * Matches GOOGLE_LOGIN_REGISTRATION_STOP events, which GoogleLoginCallback publishes for reply
 * code 26 while the stop switch is on.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

internal object GoogleLoginRegistrationStopPredicate : Predicate<JDLoginUtil.LoginData> {
    override fun test(t: JDLoginUtil.LoginData): Boolean {
        return t.funcName == "GOOGLE_LOGIN_REGISTRATION_STOP"
    }
}
