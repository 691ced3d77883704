/*
 * Request body carrying gift, resource and warehouse ids.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

data class ExchangeCouponBody(
    val busiCode: Long,
    val giftId: Long,
    val resourceId: Long,
    val optNum: Int,
    val warehouseId: String? = CommonUtil.getWarehouseId(),
    val shopId: Int? = CommonUtil.getWarehouseId()?.toInt()
)
