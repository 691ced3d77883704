/*
 * Passes true values and drops false ones from the stream.
 */
package com.jd.mca.settlement

import io.reactivex.rxjava3.functions.Predicate

private object SubmitErrorPredicate : Predicate<Boolean> {
    override fun test(aBoolean: Boolean): Boolean = aBoolean
}
