/*
 * Request body for a review like or unlike; targetType defaults to 0.
 */
package com.jd.mca.api.body

data class LikeReviewBody(
    val commentId: Long?,
    val targetType: Int = 0,
    val targetId: Long?,
    val like: Boolean
)
