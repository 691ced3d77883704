/*
 * Receives like results and does nothing with them. The row updates are attached upstream through
 * doOnNext in UserReplyLikeRequest.
 */
package com.jd.mca.review

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.UserLikeEntity
import io.reactivex.rxjava3.functions.Consumer

internal object UserReplyLikeIgnoreConsumer : Consumer<ColorResultEntity<UserLikeEntity?>> {
    override fun accept(t: ColorResultEntity<UserLikeEntity?>) {
    }
}
