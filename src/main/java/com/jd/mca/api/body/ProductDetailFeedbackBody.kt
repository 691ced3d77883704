/*
 * Carries a single target type, which is 0 unless given.
 */
package com.jd.mca.api.body

data class ProductDetailFeedbackBody(
    val targetType: Int = 0
)
