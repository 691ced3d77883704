/*
 * Holds an integer type and score for the target named by targetId.
 */
package com.jd.mca.api.body

data class OrderReviewBody(
    val type: Int,
    val targetId: String,
    val score: Int
)
