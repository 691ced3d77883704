/*
 * Passes only true values on and drops false; it does no null test.
 */
package com.jd.mca.category

import io.reactivex.rxjava3.functions.Predicate

internal object ItemDeleteClicksNonNull : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
