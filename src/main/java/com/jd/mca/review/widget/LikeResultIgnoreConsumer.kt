/*
 * Accepts a like request result and does nothing with it, so the result is discarded.
 */
package com.jd.mca.review.widget

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.UserLikeEntity

import io.reactivex.rxjava3.functions.Consumer

object LikeResultIgnoreConsumer : Consumer<ColorResultEntity<UserLikeEntity>> {
    override fun accept(entity: ColorResultEntity<UserLikeEntity>) {

    }
}
