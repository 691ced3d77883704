/*
 * Returns its string unchanged, serving as an identity step in an Rx chain.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

object MobileExistedErrorMapper : Function<String, String> {
    override fun apply(t: String) = t
}
