/*
 * Holds an order's bill-payment fields; optional payer details default to null, and warehouse and
 * shop default to CommonUtil.warehouseId.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

/**
 * The default shopId parses that warehouseId with toInt(), so a non-numeric value throws.
 */
data class PayBillBody constructor(
    val orderId: Long,
    val amount: Double,
    val bankId: String? = null,
    val payChannel: Int, //结算渠道
    val firstName: String? = null,
    val lastName: String? = null,
    val cardType: Int? = null,
    val warehouseId: String? = CommonUtil.warehouseId,
    val shopId: Int? = CommonUtil.warehouseId?.toInt(),
    val paymentToken: String? = null,
)
