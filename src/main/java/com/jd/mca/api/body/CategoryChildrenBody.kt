/*
 * Wraps a first category id, filling warehouse and shop ids from CommonUtil when omitted.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

data class CategoryChildrenBody(
    val firstCategoryId: Long,
    val warehouseId: String? = CommonUtil.getWarehouseId(),
    val shopId: Int? = CommonUtil.getWarehouseId()?.toInt(),
)
