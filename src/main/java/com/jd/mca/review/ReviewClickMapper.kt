/*
 * Maps each Boolean emission to Unit, ignoring both the input and the stored clickItem.
 */
package com.jd.mca.review

import io.reactivex.rxjava3.functions.Function
import kotlin.Unit

internal class ReviewClickMapper(private val clickItem: Unit) : Function<Boolean, Unit> {
    override fun apply(t: Boolean) {
    }
}
