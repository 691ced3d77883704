/*
 * Lets true values through and filters out false ones.
 */
package com.jd.mca.settlement

import io.reactivex.rxjava3.functions.Predicate

private object InitViewBooleanPredicate : Predicate<Boolean> {
    override fun test(aBoolean: Boolean): Boolean = aBoolean
}
