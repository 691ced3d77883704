/*
 * Passes only non-empty strings, so an empty string is filtered out.
 */
package com.jd.mca.product

import io.reactivex.rxjava3.functions.Predicate

internal object NonEmptyStringPredicate : Predicate<String> {

    @Throws(Exception::class)
    override fun test(it: String): Boolean {
        return it.isNotEmpty()
    }
}
