/*
 * One order summary for the personal center, with its SKUs, status texts and an optional QR code.
 */
package com.jd.mca.api.entity

data class CenterOrder(
    val orderId: Long,
    //付款方式
    val paymentWayId: Int?,
    val skuInfoList: List<CenterSku>,
    //状态文本
    val statusText: String,
    //状态时间
    val statusDate: String,
    //提醒文本
    val reminder: String,
    //二维码内容
    val qrCodeText: String?,
    val status: Int,
    //自定义的分层类型
    var type: Int = 0
)
