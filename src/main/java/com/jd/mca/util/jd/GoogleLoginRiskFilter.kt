/*
 * Passes only Google risk login events that carry a fail result, so a later non-null unwrap
 * succeeds.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

object GoogleLoginRiskFilter : Predicate<JDLoginUtil.LoginData> {
    override fun test(t: JDLoginUtil.LoginData) =
        t.funcName == "GOOGLE_LOGIN_RISK" && t.failResult != null
}
