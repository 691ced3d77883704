/*
 * Matches FB_LOGIN_RISK events only when they also carry a FailResult, so the non-null extraction
 * in FbLoginRiskMapper holds.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

internal object FbLoginRiskPredicate : Predicate<JDLoginUtil.LoginData> {
    override fun test(t: JDLoginUtil.LoginData): Boolean {
        return t.funcName == "FB_LOGIN_RISK" && t.failResult != null
    }
}
