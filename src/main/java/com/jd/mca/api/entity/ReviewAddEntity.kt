/*
 * Immutable pair of a comment id and an integer comment status.
 */
package com.jd.mca.api.entity

data class ReviewAddEntity(
    val commentId: Long,
    val commentStatus: Int
)
