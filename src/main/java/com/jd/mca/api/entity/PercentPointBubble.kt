/*
 * Holds an optional bubble title and an optional list of content lines.
 */
package com.jd.mca.api.entity

data class PercentPointBubble(
    val content: List<String>?,
    val title: String?
)
