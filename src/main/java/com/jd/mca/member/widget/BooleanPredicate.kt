/*
 * Acts as an RxJava predicate that lets only true values through.
 */
package com.jd.mca.member.widget

import io.reactivex.rxjava3.functions.Predicate

internal object BooleanPredicate : Predicate<Boolean> {
    override fun test(t: Boolean) = t
}
