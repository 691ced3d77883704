/*
 * Scores one review target; type, targetId and score are kept as given, with no range checks.
 */
package com.jd.mca.api.body

data class ServiceComment(
    val type: Int,
    val targetId: String,
    val score: Int
)
