/*
 * Filter that passes only true values and drops every false.
 */
package com.jd.mca.category

import io.reactivex.rxjava3.functions.Predicate

internal object InitViewFirstPredicate : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
