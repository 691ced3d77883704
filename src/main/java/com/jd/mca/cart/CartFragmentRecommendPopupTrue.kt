/*
 * Maps every Unit emission to the constant true, the counterpart of the false mapper.
 */
package com.jd.mca.cart

import io.reactivex.rxjava3.functions.Function

object CartFragmentRecommendPopupTrue : Function<Unit, Boolean> {

    override fun apply(it: Unit) = true
}
