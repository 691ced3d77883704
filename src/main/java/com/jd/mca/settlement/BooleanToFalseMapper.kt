/*
 * Maps any Boolean to false, whatever the input value.
 */
package com.jd.mca.settlement

import io.reactivex.rxjava3.functions.Function

object BooleanToFalseMapper : Function<Boolean, Boolean> {
    override fun apply(aBoolean: Boolean): Boolean = false
}
