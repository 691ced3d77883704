/*
 * Predicate that passes true values and filters out every false one.
 */
package com.jd.mca.review

import io.reactivex.rxjava3.functions.Predicate

object PassThroughBooleanPredicate : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
