/*
 * Turns a LoginData into its message and its reply code as text; when failResult is null the
 * second value is the string "null".
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

internal object FbLoginRegistrationStopMapper : Function<JDLoginUtil.LoginData, Pair<String?, String>> {
    override fun apply(t: JDLoginUtil.LoginData): Pair<String?, String> {
        return Pair(t.msg, t.failResult?.replyCode.toString())
    }
}
