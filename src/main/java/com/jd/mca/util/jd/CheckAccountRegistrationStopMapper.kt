/*
 * Pairs the message, or empty text when null, with the reply code, which is "26" for
 * CheckAccountCallback's registration-stop events.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

import kotlin.Pair

object CheckAccountRegistrationStopMapper : Function<JDLoginUtil.AccountData, Pair<String, String?>> {

    override fun apply(it: JDLoginUtil.AccountData): Pair<String, String?> {
        return Pair(it.msg ?: "", it.replyCode)
    }

}
