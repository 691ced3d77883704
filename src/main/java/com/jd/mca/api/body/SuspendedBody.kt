package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

/**
 * Defaults are read at construction; a non-numeric warehouse id throws NumberFormatException.
 */
data class SuspendedBody(
        val code: Int,
        val warehouseId: String? = CommonUtil.getWarehouseId(),
        // Default shop id is read from the current warehouse id, not from the warehouseId argument
        val shopId: Int? = CommonUtil.getWarehouseId()?.toInt()
)
