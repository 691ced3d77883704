/*
 * Lets only true values through; false values are discarded.
 */
package com.jd.mca.category

import io.reactivex.rxjava3.functions.Predicate

internal object InitViewSecondPredicate : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
