/*
 * Maps each Unit to Unit, so it emits one value per input and has no side effect.
 */
package com.jd.mca.order

import io.reactivex.rxjava3.functions.Function
import kotlin.Unit

internal object UnitPassThroughFunction : Function<Unit, Unit> {
    override fun apply(t: Unit) {
        // 直接 return
    }
}
