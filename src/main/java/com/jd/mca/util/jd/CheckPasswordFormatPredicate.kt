/*
 * Passes only empty strings, which CheckPasswordFormatMapper returns for a non-empty password.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Predicate

object CheckPasswordFormatPredicate : Predicate<String> {
    override fun test(it: String): Boolean {
        return it.isEmpty()
    }
}
