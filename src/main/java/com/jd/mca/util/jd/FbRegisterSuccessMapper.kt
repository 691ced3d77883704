/*
 * Maps a Facebook registration success event to Unit and keeps only the fact that it happened.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

internal object FbRegisterSuccessMapper : Function<JDLoginUtil.RegisterData, Unit> {
    override fun apply(t: JDLoginUtil.RegisterData) = Unit
}
