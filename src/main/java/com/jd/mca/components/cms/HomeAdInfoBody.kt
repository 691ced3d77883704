/*
 * Carries an id, with warehouseId and shopId defaulting to CommonUtil's current warehouse id.
 */
package com.jd.mca.components.cms

import com.jd.mca.util.CommonUtil

data class HomeAdInfoBody(
    val id: Long = 0,
    val warehouseId: String? = CommonUtil.getWarehouseId(),
    val shopId: Int? = CommonUtil.getWarehouseId()?.toInt()
)
