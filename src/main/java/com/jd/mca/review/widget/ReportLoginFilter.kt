/*
 * Lets a boolean login result through only when it is true.
 */
package com.jd.mca.review.widget

import io.reactivex.rxjava3.functions.Predicate

object ReportLoginFilter : Predicate<Boolean> {
    override fun test(success: Boolean): Boolean {
        return success
    }
}
