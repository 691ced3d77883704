/*
 * Passes only password risk events that carry a fail result, so a later non-null unwrap succeeds.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

object PasswordLoginRiskFilter : Predicate<JDLoginUtil.LoginData> {
    override fun test(t: JDLoginUtil.LoginData) =
        t.funcName == "PASSWORD_LOGIN_RISK" && t.failResult != null
}
