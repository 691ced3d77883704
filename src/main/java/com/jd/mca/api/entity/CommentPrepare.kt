/*
 * Holds a comment id with a display name and an optional logo image URL.
 */
package com.jd.mca.api.entity

data class CommentPrepare(
    val commentId: Long,
    val name: String,
    val logoImgUrl: String?
)
