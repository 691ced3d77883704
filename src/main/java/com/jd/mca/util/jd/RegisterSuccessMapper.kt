/*
 * Maps any RegisterData to Unit, keeping only the fact that an event arrived.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

object RegisterSuccessMapper: Function<JDLoginUtil.RegisterData, Unit> {
    override fun apply(t: JDLoginUtil.RegisterData) {

    }
}
