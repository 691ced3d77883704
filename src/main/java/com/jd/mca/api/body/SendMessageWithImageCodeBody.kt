package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

/**
 * Send message with image code body
 */
data class SendMessageWithImageCodeBody(
    val medium: String,
    val warehouseId: String? = CommonUtil.warehouseId,
    val shopId: Int? = CommonUtil.warehouseId?.toInt()
)
