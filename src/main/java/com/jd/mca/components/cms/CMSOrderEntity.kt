/*
 * Holds one order's id, QR code text, status and SKU list, with a mutable flag that starts false.
 */
package com.jd.mca.components.cms

import com.jd.mca.api.entity.CenterSku

data class CMSOrderEntity(
    val orderId: Long,
    val qrCodeText: String,
    val paymentWayId: Int?,
    val siteNo: String,
    val deliveryType: Int?,
    val status: Int,
    val skuInfoList: List<CenterSku>,
    var innerExportExposedData: Boolean = false
)
