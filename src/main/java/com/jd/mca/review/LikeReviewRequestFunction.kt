/*
 * Turns a tap on the review's like control into a like or unlike request. It computes the opposite
 * of the current like state and logs an analytics event with the comment id and that state. It
 * then calls the like API and hands each response to LikeReviewResultConsumer, which updates the
 * entity and header views.
 */
package com.jd.mca.review

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.ReviewEntity
import com.jd.mca.api.entity.UserLikeEntity
import com.jd.mca.databinding.ReviewReplyListHeaderLayoutBinding
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class LikeReviewRequestFunction(
    private val reviewEntity: ReviewEntity,
    private val fragment: ReviewReplyListFragment,
    private val binding: ReviewReplyListHeaderLayoutBinding
) : Function<Unit, ObservableSource<out ColorResultEntity<UserLikeEntity>>> {
    override fun apply(clickItem: Unit): ObservableSource<out ColorResultEntity<UserLikeEntity>> {
        // The request asks for the inverse state, so a liked review sends like=false; the entity
        // itself is not changed here.
        val like = !reviewEntity.isLike
        val commentId = reviewEntity.commentId
        JDAnalytics.trackEvent(
            fragment.pageId,
            "mca_goodsreview_reply_list_Click_reviewLike",
            mapOf("commentId" to commentId.toString(), "like" to like.toString()) // 是否点赞  （true 点赞 false 取消）
        )
        return ApiFactory.instance.likeReview(commentId, like, 0, commentId)
            .doOnNext(LikeReviewResultConsumer(fragment, reviewEntity, binding))
    }
}
