/*
 * Wraps a list of SKU ids with defaulted warehouse and shop ids.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

data class CommonSkuIdsBody(
    val skuIds: List<Long>,
    val warehouseId: String? = CommonUtil.getWarehouseId(),
    val shopId: Int? = CommonUtil.getWarehouseId()?.toInt()
)
