/*
 * Paged request of 30 items by default. Warehouse and shop ids are read from
 * CommonUtil.warehouseId each time one is built, and the shop id is that value parsed as an Int.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

data class FlashBody(
    val pageSize: Int = 30,
    val pageNum: Int,
    val spaceId: Long,
    val skuId: Long?,
    val warehouseId: String? = CommonUtil.warehouseId,
    val shopId: Int? =  CommonUtil.warehouseId?.toInt()
)
