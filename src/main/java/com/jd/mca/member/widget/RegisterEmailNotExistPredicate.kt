/*
 * Negates an exists flag, so only false, meaning not registered, passes.
 */
package com.jd.mca.member.widget

import io.reactivex.rxjava3.functions.Predicate

internal object RegisterEmailNotExistPredicate : Predicate<Boolean> {

    override fun test(it: Boolean): Boolean {
        return !it
    }

}
