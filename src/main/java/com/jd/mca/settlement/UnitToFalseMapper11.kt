/*
 * Converts every Unit emission into a constant false value.
 */
package com.jd.mca.settlement

import io.reactivex.rxjava3.functions.Function

private object UnitToFalseMapper11 : Function<Unit, Boolean> {
    override fun apply(unit: Unit): Boolean = false
}
