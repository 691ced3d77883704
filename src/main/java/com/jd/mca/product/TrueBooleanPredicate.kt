/*
 * Uses each Boolean as its own test result, so only true values pass.
 */
package com.jd.mca.product

import io.reactivex.rxjava3.functions.Predicate

internal object TrueBooleanPredicate : Predicate<Boolean> {

    @Throws(Exception::class)
    override fun test(it: Boolean): Boolean {
        return it
    }
}
