/*
 * Request body with a medium and code; warehouseId and shopId both default from
 * CommonUtil.getWarehouseId(), shopId parsed as Int.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

data class UpdateAccountBody(
    val medium: String,
    val code: String,
    val warehouseId: String? = CommonUtil.getWarehouseId(),
    val shopId: Int? = CommonUtil.getWarehouseId()?.toInt()
)
