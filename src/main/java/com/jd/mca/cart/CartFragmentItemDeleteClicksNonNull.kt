/*
 * Passes only true values; a null value throws NullPointerException at the !!.
 */
package com.jd.mca.cart

import io.reactivex.rxjava3.functions.Predicate

object CartFragmentItemDeleteClicksNonNull : Predicate<Boolean> {

    override fun test(confirmed: Boolean?) = confirmed!!
}
