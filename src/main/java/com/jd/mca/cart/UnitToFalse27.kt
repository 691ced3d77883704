/*
 * Turns every Unit event into false, for Boolean streams.
 */
package com.jd.mca.cart

import io.reactivex.rxjava3.functions.Function

object UnitToFalse27 : Function<Unit, Boolean> {
    override fun apply(it: Unit): Boolean {
        return false
    }
}
