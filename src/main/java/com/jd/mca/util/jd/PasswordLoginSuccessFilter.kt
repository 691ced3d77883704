/*
 * Passes only login events whose funcName is the password login success tag.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

object PasswordLoginSuccessFilter : Predicate<JDLoginUtil.LoginData> {
    override fun test(t: JDLoginUtil.LoginData) = t.funcName == "PASSWORD_LOGIN_SUCCESS"
}
