/*
 * Turns an elapsed count into a countdown from 120, so 45 yields 75.
 */
package com.jd.mca.member.widget

import io.reactivex.rxjava3.functions.Function

object CountdownsMobileFunction : Function<Long, Long> {

    override fun apply(it: Long): Long {
        return 120L - it
    }

}
