/*
 * Groups an order's money totals, mostly as Float except initFactPrice, a Double; paymentInfo,
 * fees and totalFeeInfo may be null, and redeemedCodePrice defaults to 0f when not given.
 */
package com.jd.mca.api.entity

data class OrderMoneyModel(
    //商品总优惠
    val itemTotalCouponDiscount: Float,
    //活动促销价
    val promotionPrice: Float,
    //应付总额
    val totalFee: Float,
    //陈列原价
    val totalPrice: Float,
    //优惠
    val totalDiscount: Float,
    //已优惠
    val totalRePrice: Float,
    //应付总额（库）
    val initFactPrice: Double,
    //小程序端支付显示数据
    val paymentInfo: OrderPaymentInfo?,
    //兑换码数据
    val redeemedCodePrice: Float? = 0f,

    val fees: List<ExtraFees>?,
    val totalFeeInfo: ExtraFees?,

)
