/*
 * Maps a review response to its total element count, yielding 0 when the response carries no data.
 */
package com.jd.mca.review.widget

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.ReviewWrapper

import io.reactivex.rxjava3.functions.Function

object ReviewCountMapper : Function<ColorResultEntity<ReviewWrapper>, Int> {
    override fun apply(it: ColorResultEntity<ReviewWrapper>): Int {
        return it.data?.totalElements ?: 0
    }
}
