/*
 * Carries a single nullable link URL, so readers must handle null.
 */
package com.jd.mca.api.entity

data class Details(
    val linkUrl: String?
)
