/*
 * Sends a count along with warehouse and shop ids taken from CommonUtil by default.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

data class CheckGooglePlayReviewBody(
    val count: Int,
    val warehouseId: String? = CommonUtil.getWarehouseId(),
    val shopId: Int? = CommonUtil.getWarehouseId()?.toInt()
)
