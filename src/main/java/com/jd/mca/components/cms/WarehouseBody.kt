/*
 * Request body holding the current warehouse id, also parsed to an Int as shopId when built.
 */
package com.jd.mca.components.cms

import com.jd.mca.util.CommonUtil

data class WarehouseBody(
    val warehouseId: String? = CommonUtil.warehouseId,
    val shopId: Int? = CommonUtil.warehouseId?.toInt()
)
