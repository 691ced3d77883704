/*
 * Maps an item id to the review list API request, whose result ReviewsExtractor turns into a plain
 * list of reviews.
 */
package com.jd.mca.product

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.ReviewWrapper

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object SkuReviewListFetcher : Function<Long, ObservableSource<ColorResultEntity<ReviewWrapper>>> {

    @Throws(Exception::class)
    override fun apply(it: Long): ObservableSource<ColorResultEntity<ReviewWrapper>> {
        return ApiFactory.getInstance().getReviewList(it)
    }

}
