/*
 * Passes only FB_LOGIN_FAIL events, which FacebookLoginCallback emits from onError and from
 * unmatched failures.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

object FbLoginFailPredicate : Predicate<JDLoginUtil.LoginData> {
    override fun test(it: JDLoginUtil.LoginData): Boolean {
        return it.funcName == "FB_LOGIN_FAIL"
    }
}
