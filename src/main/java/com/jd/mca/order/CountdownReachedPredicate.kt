/*
 * Passes a timer tick once it reaches the countdown. For example, with 60, tick 59 fails and tick
 * 60 passes.
 */
package com.jd.mca.order

import io.reactivex.rxjava3.functions.Predicate

internal class CountdownReachedPredicate(private val countdownSeconds: Long) : Predicate<Long> {

    override fun test(tick: Long): Boolean {
        return tick >= countdownSeconds
    }
}
