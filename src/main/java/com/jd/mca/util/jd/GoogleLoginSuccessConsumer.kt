/*
 * Discards a login event's content, mapping it to Unit as a bare signal.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

object GoogleLoginSuccessConsumer : Function<JDLoginUtil.LoginData, Unit> {
    override fun apply(t: JDLoginUtil.LoginData) {}
}
