/*
 * Uses each Boolean as its own result, so only true values pass.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

object AccountEmptyPredicate : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
