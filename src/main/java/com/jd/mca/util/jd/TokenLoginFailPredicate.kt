/*
 * Passes only LoginData whose funcName is exactly TOKEN_LOGIN_FAIL.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

object TokenLoginFailPredicate : Predicate<JDLoginUtil.LoginData> {
    override fun test(t: JDLoginUtil.LoginData): Boolean {
        return t.funcName == "TOKEN_LOGIN_FAIL"
    }
}
