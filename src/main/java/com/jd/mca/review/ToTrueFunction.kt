/*
 * Maps each Unit emission to the constant true.
 */
package com.jd.mca.review

import io.reactivex.rxjava3.functions.Function

object ToTrueFunction : Function<Unit, Boolean> {
    override fun apply(unit: Unit): Boolean {
        return true
    }
}
