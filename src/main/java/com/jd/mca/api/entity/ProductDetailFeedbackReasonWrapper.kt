/*
 * Wraps the non-null list of feedback reason entities in one object.
 */
package com.jd.mca.api.entity

data class ProductDetailFeedbackReasonWrapper(
        val errorTypeList: List<ProductDetailFeedbackReasonEntity>
)
