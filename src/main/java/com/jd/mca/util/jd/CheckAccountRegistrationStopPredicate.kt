/*
 * Passes only CHECK_ACCOUNT_REGISTRATION_STOP events, which CheckAccountCallback emits for reply
 * code 26 with the switch on.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

object CheckAccountRegistrationStopPredicate : Predicate<JDLoginUtil.AccountData> {

    override fun test(it: JDLoginUtil.AccountData): Boolean {
        return it.funcName == "CHECK_ACCOUNT_REGISTRATION_STOP"
    }
}
