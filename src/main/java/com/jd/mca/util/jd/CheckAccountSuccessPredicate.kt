/*
 * Passes only CHECK_ACCOUNT_SUCCESS events, which CheckAccountCallback emits from its onSuccess
 * callback.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

object CheckAccountSuccessPredicate : Predicate<JDLoginUtil.AccountData> {

    override fun test(it: JDLoginUtil.AccountData): Boolean {
        return it.funcName == "CHECK_ACCOUNT_SUCCESS"
    }
}
