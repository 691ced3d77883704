/*
 * Accepts only LoginData whose funcName is exactly FB_LOGIN_SUCCESS, filtering a stream of login
 * events.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

internal object FbLoginSuccessPredicate : Predicate<JDLoginUtil.LoginData> {
    override fun test(t: JDLoginUtil.LoginData): Boolean {
        return t.funcName == "FB_LOGIN_SUCCESS"
    }
}
