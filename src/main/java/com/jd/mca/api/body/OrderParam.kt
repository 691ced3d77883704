package com.jd.mca.api.body

/**
 * Amounts start at 0F; the defaults give a normal order paid online (50).
 */
data class OrderParam(
    var totalPrice: Float = 0F,
    //订单类型-> 1:普通订单 2:整件退供
    val payType: Int = 1,
    //邮费
    var freight: Float = 0F,
    //最终支付金额
    var rePrice: Float = 0F,
    //支付方式 50:在线支付 51:货到付款 52:门店自取
    var paymentWay: Int = 50,
    //额外信息
    var extField: ExtFiled? = null,
    //使用的优惠券码
    var discountCode: String? = null,
    var warehouseTodaySelect: Boolean? = null
)
