/*
 * Maps each Unit event to the constant false.
 */
package com.jd.mca.settlement

import io.reactivex.rxjava3.functions.Function

private object UnitToFalseMapper10 : Function<Unit, Boolean> {
    override fun apply(unit: Unit): Boolean = false
}
