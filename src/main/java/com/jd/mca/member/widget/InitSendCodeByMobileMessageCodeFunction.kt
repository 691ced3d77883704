/*
 * Turns each Unit from the previous step into the JDLoginUtil.getMessageCodeSuccess stream,
 * chaining that stream whatever the incoming value is.
 */
package com.jd.mca.member.widget

import com.jd.mca.util.jd.JDLoginUtil

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import kotlin.Unit

object InitSendCodeByMobileMessageCodeFunction : Function<Unit, ObservableSource<out Unit>> {

    override fun apply(it: Unit): ObservableSource<out Unit> {
        return JDLoginUtil.getMessageCodeSuccess()
    }

}
