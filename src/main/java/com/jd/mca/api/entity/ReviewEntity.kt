/*
 * Holds one review's author, text, optional original text, star score, media and replies.
 */
package com.jd.mca.api.entity

/**
 * The like, user-reply and isOriginalContent fields are var, so they can be updated on an existing
 * instance without copying.
 */
data class ReviewEntity(
    val commentId: Long,
    val avatarUrl: String?,
    val content: String,
    val originalContent: String?,  //原评内容
    val fold: Boolean?, //是否被折叠
    val created: Long,
    val nickname: String,
    val starScore: Int,
    val medias: List<ReviewMedia>,
    val saleAttrs: List<SkuSaleAttr>,
    val commentReplies: List<CommentReply>,
    var isLike: Boolean = false,
    var likeNum: Int = 0,
    var userReplies: List<UserReplyEntity>?,
    var userRepliesNum: Int = 0,
    val reportLink: String?,
    var isOriginalContent: Boolean = false,
    val shareLink: String?
)
