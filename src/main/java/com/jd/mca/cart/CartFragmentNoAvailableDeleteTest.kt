/*
 * Passes a value on only when it is true.
 */
package com.jd.mca.cart

import io.reactivex.rxjava3.functions.Predicate

object CartFragmentNoAvailableDeleteTest : Predicate<Boolean> {

    override fun test(confirmed: Boolean) = confirmed
}
