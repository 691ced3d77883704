/*
 * Pairs the failure message with the reply code as text, giving "null" when there is no fail
 * result.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

object PasswordLoginFailMapper : Function<JDLoginUtil.LoginData, Pair<String?, String>> {
    override fun apply(t: JDLoginUtil.LoginData) = Pair(t.msg, t.failResult?.replyCode.toString())
}
