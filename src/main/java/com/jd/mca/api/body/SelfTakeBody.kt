/*
 * Holds the query for self-take stations, starting at page 1; warehouseId and shopId both default
 * to the warehouse id from CommonUtil, read anew on each construction, and shopId is null when
 * that id is null.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

data class SelfTakeBody(
    val pageIndex: Int = 1,
    val orgId: Int = 1,
    val subType: Int = 8003,
    val warehouseId: String? = CommonUtil.getWarehouseId(),
    val shopId:Int? = CommonUtil.getWarehouseId()?.toInt()
)
