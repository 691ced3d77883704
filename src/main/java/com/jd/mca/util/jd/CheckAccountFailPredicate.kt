/*
 * Passes only events tagged CHECK_ACCOUNT_FAIL, which CheckAccountCallback emits on errors and
 * failures.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

object CheckAccountFailPredicate : Predicate<JDLoginUtil.AccountData> {
    override fun test(it: JDLoginUtil.AccountData): Boolean {
        return it.funcName == "CHECK_ACCOUNT_FAIL"
    }
}
