package com.jd.mca.address

import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes text of four or more characters and drops text of three or fewer.
 */
private object LongEnoughPredicate: Predicate<CharSequence> {
    override fun test(text: CharSequence) = text.length > 3
}
