/*
 * Discards a register event's content, mapping it to Unit as a bare signal.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

object GoogleRegisterSuccessConsumer : Function<JDLoginUtil.RegisterData, Unit> {
    override fun apply(t: JDLoginUtil.RegisterData) {}
}
