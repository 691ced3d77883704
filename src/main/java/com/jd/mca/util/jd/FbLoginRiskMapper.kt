/*
 * Pulls the FailResult out of a LoginData and throws NullPointerException when it is null, the
 * case FbLoginRiskPredicate screens out.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function
import jd.wjlogin_sdk.model.FailResult

internal object FbLoginRiskMapper : Function<JDLoginUtil.LoginData, FailResult> {
    override fun apply(t: JDLoginUtil.LoginData): FailResult {
        return t.failResult!!
    }
}
