/*
 * Maps any Boolean emission to Unit, discarding the value itself.
 */
package com.jd.mca.review

import io.reactivex.rxjava3.functions.Function

class IgnoreBooleanFunction(
    private val clickItem: Unit
) : Function<Boolean, Unit> {
    override fun apply(it: Boolean) {
    }
}
