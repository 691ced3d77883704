/*
 * Maps any Unit signal to true, discarding the signal itself.
 */
package com.jd.mca.review.widget

import io.reactivex.rxjava3.functions.Function

import kotlin.Unit

object UnitToTrueFunction : Function<Unit, Boolean> {
    override fun apply(it: Unit): Boolean {
        return true
    }
}
