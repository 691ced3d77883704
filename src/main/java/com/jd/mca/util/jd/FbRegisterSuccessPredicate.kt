/*
 * Accepts only RegisterData whose funcName is exactly FB_REGISTER_SUCCESS, filtering a stream of
 * registration events.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

internal object FbRegisterSuccessPredicate : Predicate<JDLoginUtil.RegisterData> {
    override fun test(t: JDLoginUtil.RegisterData): Boolean {
        return t.funcName == "FB_REGISTER_SUCCESS"
    }
}
