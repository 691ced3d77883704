/*
 * Used as a filter, lets an emission through only when its Boolean value is true.
 */
package com.jd.mca.review

import io.reactivex.rxjava3.functions.Predicate

internal object UserReplyPassPredicate : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
