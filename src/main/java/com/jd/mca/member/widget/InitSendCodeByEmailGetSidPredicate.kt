/*
 * Negates its input, so a filter with it keeps only false values.
 */
package com.jd.mca.member.widget

import io.reactivex.rxjava3.functions.Predicate

object InitSendCodeByEmailGetSidPredicate : Predicate<Boolean> {

    override fun test(it: Boolean): Boolean {
        return !it
    }

}
