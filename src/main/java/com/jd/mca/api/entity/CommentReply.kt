/*
 * Holds one reply to a comment; contentIsShowAll is mutable view state that defaults to false.
 */
package com.jd.mca.api.entity

data class CommentReply(
    val replyId: Long,
    val replyType: Int,
    val commentId: Long,
    val content: String,
    val originalContent: String?,
    val created: Long,
    var contentIsShowAll: Boolean = false
)
