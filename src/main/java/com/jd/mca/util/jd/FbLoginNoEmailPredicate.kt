/*
 * Passes only FB_LOGIN_NO_EMAIL events, which FacebookLoginCallback emits for reply code 29.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

object FbLoginNoEmailPredicate : Predicate<JDLoginUtil.LoginData> {
    override fun test(it: JDLoginUtil.LoginData): Boolean {
        return it.funcName == "FB_LOGIN_NO_EMAIL"
    }
}
