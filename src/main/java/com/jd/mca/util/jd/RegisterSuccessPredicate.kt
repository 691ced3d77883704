/*
 * Passes only RegisterData with funcName REGISTER_SUCCESS, which RegisterCallback and
 * SetPwdCallback emit.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

object RegisterSuccessPredicate: Predicate<JDLoginUtil.RegisterData> {

    override fun test(t: JDLoginUtil.RegisterData): Boolean {
        return t.funcName == "REGISTER_SUCCESS"
    }
}
