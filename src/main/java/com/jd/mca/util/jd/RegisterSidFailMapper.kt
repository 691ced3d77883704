/*
 * Returns the FailResult from SidData. failResult must be set, because !! throws
 * NullPointerException when it is null.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

import jd.wjlogin_sdk.model.FailResult

object RegisterSidFailMapper: Function<JDLoginUtil.SidData, FailResult> {

    override fun apply(t: JDLoginUtil.SidData): FailResult {
        return t.failResult!!
    }
}
