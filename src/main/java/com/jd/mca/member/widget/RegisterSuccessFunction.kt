/*
 * Ignores the incoming String and switches to JDLoginUtil.registerSuccess, whose Unit result
 * matches RegisterLoginFunction's input type.
 */
package com.jd.mca.member.widget

import com.jd.mca.util.jd.JDLoginUtil

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import kotlin.Unit

internal object RegisterSuccessFunction : Function<String, ObservableSource<out Unit>> {

    override fun apply(it: String): ObservableSource<out Unit> {
        return JDLoginUtil.registerSuccess()
    }

}
