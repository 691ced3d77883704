/*
 * Maps any SidData to Unit, keeping only the fact that an event arrived.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

object RegisterSidSuccessMapper: Function<JDLoginUtil.SidData, Unit> {

    override fun apply(t: JDLoginUtil.SidData) {

    }
}
