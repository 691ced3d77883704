/*
 * Carries one service as ids and integer codes, with applyTime a Long rather than the string used
 * in AfterSaleService.
 */
package com.jd.mca.aftersale.model

data class AfterSaleServiceDto(
    val serviceId: Long,
    val serviceType: Int,
    val deliveryType: Int?,
    val reasonId: Long,
    val remark: String,
    val orderId: Long,
    val customPin: String,
    val applyTime: Long,
    val serviceStatus: Int,
    val applyPin: String,
    val storeId: Long,
    val auditServiceType: Int,
    val auditDeliveryType: Int?,
    val serviceSource: Int,
    val auditRemark: String?,
    val applyAmountBatchAll: Float?
)
