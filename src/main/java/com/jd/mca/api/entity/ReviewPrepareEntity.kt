package com.jd.mca.api.entity

/**
 * @property voucherId 代金券Id
 * @property commentList 商品评论列表
 * */
data class ReviewPrepareEntity(
    val voucherId: Long,
    val commentList: List<CommentPrepare>,
    val deliveryType: Int
)
