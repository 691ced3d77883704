/*
 * Pairs a non-null error type id with its description text.
 */
package com.jd.mca.api.entity

data class ProductDetailFeedbackReasonEntity(
        val errorTypeId: Long,
        val errorTypeDesc: String
)
