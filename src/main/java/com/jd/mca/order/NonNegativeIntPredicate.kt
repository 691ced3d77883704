/*
 * Passes Int values of zero or above and drops negatives such as -1.
 */
package com.jd.mca.order

import io.reactivex.rxjava3.functions.Predicate

internal object NonNegativeIntPredicate : Predicate<Int> {
    override fun test(t: Int): Boolean {
        return t >= 0
    }
}
