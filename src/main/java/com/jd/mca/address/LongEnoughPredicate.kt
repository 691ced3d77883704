package com.jd.mca.address

import io.reactivex.rxjava3.functions.Predicate

private object LongEnoughPredicate: Predicate<CharSequence> {
    /**
     * Needs at least four characters: "abc" is rejected, "abcd" passes.
     */
    override fun test(p1: CharSequence) = p1.length > 3
}
