/*
 * Maps any color result to false and ignores its content, for Boolean streams.
 */
package com.jd.mca.cart

import com.jd.mca.api.entity.ColorResultEntity

import io.reactivex.rxjava3.functions.Function

object ColorResultToFalse28 : Function<ColorResultEntity<Unit>, Boolean> {
    override fun apply(it: ColorResultEntity<Unit>): Boolean {
        return false
    }
}
