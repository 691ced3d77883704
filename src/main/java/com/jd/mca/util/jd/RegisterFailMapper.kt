package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

import kotlin.Pair

object RegisterFailMapper: Function<JDLoginUtil.RegisterData, Pair<String, String?>> {

    /**
     * A null msg becomes an empty string, while replyCode is passed through unchanged and may stay
     * null.
     */
    override fun apply(t: JDLoginUtil.RegisterData): Pair<String, String?> {
        val errorMsg = t.msg ?: ""
        return Pair(errorMsg, t.replyCode)
    }
}
