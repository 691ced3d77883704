/*
 * Carries an order's id, amount and pay channel, with warehouse and shop defaulting from
 * CommonUtil.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

data class PayStatusBody constructor(
    val orderId: Long,
    val amount: Double,
    val payChannel: Int, //结算渠道
    val warehouseId: String? = CommonUtil.warehouseId,
    val shopId: Int? = CommonUtil.warehouseId?.toInt(),
)
