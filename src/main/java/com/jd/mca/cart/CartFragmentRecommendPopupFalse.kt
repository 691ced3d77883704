/*
 * Maps every Unit emission to the constant false.
 */
package com.jd.mca.cart

import io.reactivex.rxjava3.functions.Function

object CartFragmentRecommendPopupFalse : Function<Unit, Boolean> {

    override fun apply(it: Unit) = false
}
