/*
 * Passes only SidData whose funcName is exactly REGISTER_SID_SUCCESS, compared case-sensitively.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

object RegisterSidSuccessPredicate: Predicate<JDLoginUtil.SidData> {

    override fun test(t: JDLoginUtil.SidData): Boolean {
        return t.funcName == "REGISTER_SID_SUCCESS"
    }
}
