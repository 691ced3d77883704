/*
 * Pairs reply text with optional comment and target ids; the target type defaults to zero.
 */
package com.jd.mca.api.body

data class UserReplyBody(
    val commentId: Long?,
    val targetId: Long?,
    val targetType: Int = 0,    //目标类型
    val content: String         //回复的内容
)
