/*
 * Pulls the review list out of a review API result.
 */
package com.jd.mca.product

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.ReviewEntity
import com.jd.mca.api.entity.ReviewWrapper

import io.reactivex.rxjava3.functions.Function

internal object ReviewsExtractor : Function<ColorResultEntity<ReviewWrapper>, List<ReviewEntity>> {

    @Throws(Exception::class)
    override fun apply(result: ColorResultEntity<ReviewWrapper>): List<ReviewEntity> {
        // Null data at either level yields an empty list instead of null.
        return result.data?.data?: listOf()
    }
}
