/*
 * Ignores whatever value arrives and switches to the JDLoginUtil.checkAccountSuccess stream, so
 * the next step receives that stream's Unit instead of the input.
 */
package com.jd.mca.member.widget

import com.jd.mca.util.jd.JDLoginUtil

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import kotlin.Unit

object InitSendCodeByMobileCheckAccountFunction : Function<Any, ObservableSource<out Unit>> {

    override fun apply(it: Any): ObservableSource<out Unit> {
        return JDLoginUtil.checkAccountSuccess()
    }

}
