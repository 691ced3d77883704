/*
 * Holds one service record; only return method, return time and reason remark may be null.
 */
package com.jd.mca.aftersale.model

data class AfterSaleService(
    val serviceId: Long,
    val applyTime: String,
    val returnMethod: String?,
    val returnTime: String?,
    val deliveryType: Int,
    val returnReason: String,
    val returnReasonRemark: String?,
    val applyNum: String
)
