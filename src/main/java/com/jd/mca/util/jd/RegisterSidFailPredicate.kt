/*
 * Passes only SidData whose funcName is exactly REGISTER_SID_FAIL.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

object RegisterSidFailPredicate: Predicate<JDLoginUtil.SidData> {

    override fun test(t: JDLoginUtil.SidData): Boolean {
        return t.funcName == "REGISTER_SID_FAIL"
    }
}
