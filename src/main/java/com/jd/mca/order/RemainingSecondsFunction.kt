/*
 * Converts an elapsed tick count into the seconds left. For example, a countdown of 60 at tick 15
 * gives 45.
 */
package com.jd.mca.order

import io.reactivex.rxjava3.functions.Function

internal class RemainingSecondsFunction(private val countdownSeconds: Long) : Function<Long, Long> {

    override fun apply(tick: Long): Long {
        return countdownSeconds - tick
    }
}
