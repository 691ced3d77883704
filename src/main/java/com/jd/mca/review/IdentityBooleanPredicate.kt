/*
 * Filter predicate that keeps true values and drops every false one.
 */
package com.jd.mca.review

import io.reactivex.rxjava3.functions.Predicate

object IdentityBooleanPredicate : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
