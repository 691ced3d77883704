/*
 * Builds the like-toggle request for one reply. On each emission it takes the opposite of the
 * reply's current like state, logs the click and calls likeReview. The result consumer is attached
 * with doOnNext, so the reply and its row update before downstream subscribers see the result.
 */
package com.jd.mca.review

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.UserLikeEntity
import com.jd.mca.api.entity.UserReplyEntity
import com.jd.mca.databinding.ItemUserReplyBinding
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.Unit

internal class UserReplyLikeRequest(private val item: UserReplyEntity, private val adapter: ReviewReplyListFragment.UserReplyAdapter, private val binding: ItemUserReplyBinding) : Function<Unit, ObservableSource<out ColorResultEntity<UserLikeEntity?>>> {
    override fun apply(t: Unit): ObservableSource<out ColorResultEntity<UserLikeEntity?>> {
        // The requested state comes from item.isLike at click time. item.isLike itself changes
        // only when the response is applied.
        val like = !item.isLike
        val commentId = item.commentId
        JDAnalytics.trackEvent("goodsReviewReplyList", "mca_goodsreview_reply_list_Click_replyLike", mapOf("commentId" to commentId.toString(), "replyId" to item.replyId.toString(), "like" to like.toString()))
        return ApiFactory.instance.likeReview(commentId, like, 1, item.replyId).doOnNext(UserReplyLikeResultConsumer(adapter, item, binding))
    }
}
