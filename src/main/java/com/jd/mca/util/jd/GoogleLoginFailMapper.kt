/*
 * Turns a Google login failure into its message and its reply code as text, giving the string
 * "null" when failResult is absent.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

internal object GoogleLoginFailMapper : Function<JDLoginUtil.LoginData, Pair<String?, String>> {
    override fun apply(t: JDLoginUtil.LoginData): Pair<String?, String> {
        return Pair(t.msg, t.failResult?.replyCode.toString())
    }
}
