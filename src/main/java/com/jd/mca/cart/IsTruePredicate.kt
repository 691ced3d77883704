package com.jd.mca.cart

import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes only true values when used as a filter.
 */
object IsTruePredicate : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
