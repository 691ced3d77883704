/*
 * Request body holding a referral code, with warehouse and shop ids filled from CommonUtil.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

data class CheckInviteCodeBody(
    val referralCode: String,
    val warehouseId: String? = CommonUtil.getWarehouseId(),
    val shopId: Int? = CommonUtil.getWarehouseId()?.toInt()
)
