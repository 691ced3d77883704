/*
 * Groups an order's item models with its review flag and feedback URL.
 */
package com.jd.mca.api.entity

data class ReviewOrderEntity(
    val orderId: Long,
    val orderItemModels: List<OrderItemEntity>,
    val skuReview: Boolean,
    val feedbackUrl: String
)
