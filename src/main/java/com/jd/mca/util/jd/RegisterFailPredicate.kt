/*
 * Passes only RegisterData whose funcName is exactly REGISTER_FAIL.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

object RegisterFailPredicate: Predicate<JDLoginUtil.RegisterData> {

    override fun test(t: JDLoginUtil.RegisterData): Boolean {
        return t.funcName == "REGISTER_FAIL"
    }
}
