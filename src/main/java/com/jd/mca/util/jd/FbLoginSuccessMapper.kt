/*
 * Drops the contents of a Facebook login success event and maps it to Unit as a plain signal.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

internal object FbLoginSuccessMapper : Function<JDLoginUtil.LoginData, Unit> {
    override fun apply(t: JDLoginUtil.LoginData) = Unit
}
