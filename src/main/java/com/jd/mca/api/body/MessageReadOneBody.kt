/*
 * Identifies one message; shopId parses the warehouse id and throws on non-numeric text.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

data class MessageReadOneBody(
    val msgId: String,
    val warehouseId: String? = CommonUtil.getWarehouseId(),
    val shopId: Int? = CommonUtil.getWarehouseId()?.toInt()
)
