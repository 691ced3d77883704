/*
 * Discards the incoming Boolean and returns JDLoginUtil.registerSidSuccess, so the downstream
 * value comes only from that stream and not from the flag.
 */
package com.jd.mca.member.widget

import com.jd.mca.util.jd.JDLoginUtil

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import kotlin.Unit

object InitSendCodeByEmailGetSidFunction : Function<Boolean, ObservableSource<out Unit>> {

    override fun apply(isSuccess: Boolean): ObservableSource<out Unit> {
        return JDLoginUtil.registerSidSuccess()
    }

}
