/*
 * Maps a code-sent success event to Unit and drops its contents.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

internal object MessageCodeSuccessMapper : Function<JDLoginUtil.MessageCodeData, Unit> {
    override fun apply(t: JDLoginUtil.MessageCodeData) = Unit
}
