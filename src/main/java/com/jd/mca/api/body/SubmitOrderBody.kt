/*
 * Mutable order-submission payload where every field has a default, so an empty body can be
 * created and then filled field by field.
 */
package com.jd.mca.api.body

/**
 * Nullable fields default to null, the lists default to empty lists, and paymentWay defaults to
 * 50.
 */
data class SubmitOrderBody(
        var riskParam: JdRiskParam =  JdRiskParam(),
        var couponId: Long? = null,
        var pointNum: String? = null,
        var discountCode: String? = null,
        var totalPrice: Float = 0f,
        var paymentWay: Int = 50,
        var freight: Float = 0f,
        var rePrice: Float = 0f,
        var classifiedSkuIdParamList: List<ClassifiedSkuIdParam> = listOf(),
        var ignoreSkuType: Int = 0,
        var shopId: Long? = null,
        var shopSkus: List<Long>? = listOf(),
        var specialSkuIds: List<Long> = listOf(),
        var extMap: OrderReportExt? = null
)
