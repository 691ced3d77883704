/*
 * Passes only login events whose funcName is the password login fail tag.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

object PasswordLoginFailFilter : Predicate<JDLoginUtil.LoginData> {
    override fun test(t: JDLoginUtil.LoginData) =
        t.funcName == "PASSWORD_LOGIN_FAIL"
}
