/*
 * Carries page number, integer source and string key; none nullable.
 */
package com.jd.mca.api.body

data class RecommendBody(
    val page: Int,
    val source: Int,
    val key: String
)
