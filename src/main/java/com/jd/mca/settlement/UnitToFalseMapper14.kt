/*
 * Returns false for each Unit it receives, the same as UnitToFalseMapper10.
 */
package com.jd.mca.settlement

import io.reactivex.rxjava3.functions.Function

private object UnitToFalseMapper14 : Function<Unit, Boolean> {
    override fun apply(unit: Unit): Boolean = false
}
