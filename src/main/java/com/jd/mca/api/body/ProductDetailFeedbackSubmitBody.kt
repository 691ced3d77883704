/*
 * Carries feedback on a target: optional text, chosen reason entities and image URL strings.
 */
package com.jd.mca.api.body

import com.jd.mca.api.entity.ProductDetailFeedbackReasonEntity

/**
 * Only targetType has a default, which is 0.
 */
data class ProductDetailFeedbackSubmitBody(
        val targetType: Int = 0,
        val targetId: Long,
        val content: String?,
        val errorTypes: List<ProductDetailFeedbackReasonEntity>,
        val imageUrls: List<String>
)
