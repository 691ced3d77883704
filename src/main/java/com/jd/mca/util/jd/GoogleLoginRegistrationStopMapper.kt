/*
 * Pairs a login event's message with its fail reply code as text; with no fail result the code is
 * the string "null".
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

object GoogleLoginRegistrationStopMapper : Function<JDLoginUtil.LoginData, Pair<String?, String>> {
    override fun apply(t: JDLoginUtil.LoginData) = Pair(t.msg, t.failResult?.replyCode.toString())
}
