/*
 * Carries the personal-center data: order counts and order lists for each order status, coupons,
 * points, invite info, a link and frequently bought SKUs. Every field is nullable, so callers must
 * handle absent values.
 */
package com.jd.mca.api.entity

/**
 * Counts and lists are separate fields, and nothing here keeps a count equal to the size of its
 * list.
 */
data class CenterEntity(
    /**
     * 待支付数量
     */
    val ordersToBePaidCount: Int?,
    /**
     * 配送中数量
     */
    val ordersShippingSoonCount: Int?,
    /**
     * 待收货数量
     */
    val ordersReceivingSoonCount: Int?,
    /**
     * 待评价数量
     */
    val ordersToReviewCount: Int?,
    /**
     * 退款售后数量
     */
    val ordersForRefundCount: Int?,
    /**
     * 待支付-订单列表
     */
    val ordersToBePaid: List<CenterOrder>?,
    /**
     * 配送中-订单列表
     */
    val ordersShippingSoon: List<CenterOrder>?,
    /**
     * 待收货-订单列表
     */
    val ordersReceivingSoon: List<CenterOrder>?,
    /**
     * 待评价-订单列表
     */
    val ordersToReview: List<CenterOrder>?,
    /**
     * 退款售后-订单列表
     */
    val ordersForRefund: List<CenterOrder>?,
    val couponList: List<CouponEntity>?,
    val pointInfo: CenterPoint?,
    val inviteInfo: InviteInfo?,
    val lowPriceGuaranteedLink: String?,
    /**
     * 处理中-订单列表
     */
    val ordersProcessing: List<CenterOrder>?,
    /**
     * 处理中数量
     */
    val ordersProcessingCount: Int?,
    /**
     * 常购商品列表
     */
    val frequentlySkuItems: List<AggregateSku>?
)
