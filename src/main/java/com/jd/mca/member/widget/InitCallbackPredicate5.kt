/*
 * Returns its input unchanged, so a filter using it keeps only true.
 */
package com.jd.mca.member.widget

import io.reactivex.rxjava3.functions.Predicate

object InitCallbackPredicate5 : Predicate<Boolean> {

    override fun test(it: Boolean): Boolean {
        return it
    }

}
