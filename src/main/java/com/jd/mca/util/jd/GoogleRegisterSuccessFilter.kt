/*
 * Passes only register events whose funcName is the Google registration success tag; all others
 * are dropped.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

object GoogleRegisterSuccessFilter : Predicate<JDLoginUtil.RegisterData> {
    override fun test(t: JDLoginUtil.RegisterData) =
        t.funcName == "GOOGLE_REGISTER_SUCCESS"
}
