/*
 * Pairs the message with the reply code as text; events without a FailResult, such as those from
 * onError, give the text "null".
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

import kotlin.Pair

object FbLoginFailMapper : Function<JDLoginUtil.LoginData, Pair<String?, String?>> {
    override fun apply(it: JDLoginUtil.LoginData): Pair<String?, String?> {
        return Pair(it.msg, it.failResult?.replyCode.toString())
    }
}
