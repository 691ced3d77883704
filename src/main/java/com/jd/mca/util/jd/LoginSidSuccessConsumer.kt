/*
 * Discards an SID event's content, mapping it to Unit as a bare signal.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

object LoginSidSuccessConsumer : Function<JDLoginUtil.SidData, Unit> {
    override fun apply(t: JDLoginUtil.SidData) {}
}
