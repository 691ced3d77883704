/*
 * Turns an elapsed count into a countdown from 120, so 30 yields 90.
 */
package com.jd.mca.member.widget

import io.reactivex.rxjava3.functions.Function

object CountdownsEmailFunction : Function<Long, Long> {

    override fun apply(it: Long): Long {
        return 120L - it
    }

}
