/*
 * Maps any Unit signal to false, discarding the signal itself.
 */
package com.jd.mca.review.widget

import io.reactivex.rxjava3.functions.Function

import kotlin.Unit

object UnitToFalseFunction : Function<Unit, Boolean> {
    override fun apply(it: Unit): Boolean {
        return false
    }
}
