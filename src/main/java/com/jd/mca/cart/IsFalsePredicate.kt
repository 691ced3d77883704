package com.jd.mca.cart

import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes only false values when used as a filter.
 */
object IsFalsePredicate : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return !it
    }
}
