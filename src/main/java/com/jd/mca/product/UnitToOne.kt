/*
 * Maps every Unit event to the constant 1.
 */
package com.jd.mca.product

import io.reactivex.rxjava3.functions.Function

internal object UnitToOne : Function<Unit, Int> {

    @Throws(Exception::class)
    override fun apply(it: Unit): Int {
        return 1
    }
}
