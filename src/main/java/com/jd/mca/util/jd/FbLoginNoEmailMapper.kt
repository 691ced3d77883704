/*
 * Pairs the fixed third-party sign-in message with the reply code text, which is "29" for
 * FacebookLoginCallback's no-email events.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

import kotlin.Pair

object FbLoginNoEmailMapper : Function<JDLoginUtil.LoginData, Pair<String?, String?>> {
    override fun apply(it: JDLoginUtil.LoginData): Pair<String?, String?> {
        return Pair(it.msg, it.failResult?.replyCode.toString())
    }
}
