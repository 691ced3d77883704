/*
 * Paged message query; the shop id defaults to the warehouse id parsed as Int, or null when
 * absent.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

data class MessageDetailBody(
    val businessType: Int,
    val pageNumber: Int,
    val pageCount: Int,
    val warehouseId: String? = CommonUtil.getWarehouseId(),
    val shopId: Int? = CommonUtil.getWarehouseId()?.toInt()
)
