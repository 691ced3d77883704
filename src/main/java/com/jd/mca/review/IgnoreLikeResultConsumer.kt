/*
 * Consumer for like-request results that takes each result and does nothing with it, whether it
 * succeeded or failed.
 */
package com.jd.mca.review

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.UserLikeEntity
import io.reactivex.rxjava3.functions.Consumer

object IgnoreLikeResultConsumer : Consumer<ColorResultEntity<UserLikeEntity>> {
    override fun accept(t: ColorResultEntity<UserLikeEntity>) {
    }
}
