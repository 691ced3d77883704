/*
 * Maps each Unit event to true, for Boolean streams.
 */
package com.jd.mca.cart

import io.reactivex.rxjava3.functions.Function

object UnitToTrue : Function<Unit, Boolean> {
    override fun apply(it: Unit): Boolean {
        return true
    }
}
