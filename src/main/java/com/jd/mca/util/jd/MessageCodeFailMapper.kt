/*
 * Returns the message of a code failure event and throws NullPointerException when msg is null.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

internal object MessageCodeFailMapper : Function<JDLoginUtil.MessageCodeData, String> {
    override fun apply(t: JDLoginUtil.MessageCodeData): String {
        return t.msg!!
    }
}
