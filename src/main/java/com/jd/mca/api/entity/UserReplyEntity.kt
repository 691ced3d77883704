/*
 * Holds one reply to a comment, whose like state and original-content flag can change and start as
 * false and zero.
 */
package com.jd.mca.api.entity

data class UserReplyEntity(
    val commentId: Long,
    val replyId: Long,
    val content: String,
    val originalContent: String?,
    val replyUserNickName: String,
    val replyUserAvatarUrl: String?,
    val created: Long,
    var isOriginalContent: Boolean = false,
    var isLike: Boolean = false,
    var likeNum: Int = 0
)
