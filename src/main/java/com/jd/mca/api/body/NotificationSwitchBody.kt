/*
 * Pairs a type with warehouseId and shopId, both defaulting to CommonUtil.getWarehouseId(), with
 * shopId parsed to Int.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

data class NotificationSwitchBody(
    val type: Int,
    val warehouseId: String? = CommonUtil.getWarehouseId(),
    val shopId: Int? = CommonUtil.getWarehouseId()?.toInt()
)
