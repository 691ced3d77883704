package com.jd.mca.settlement.model

import com.jd.mca.util.CommonUtil
import java.math.BigDecimal

/**
 * @desc 站点列表请求体
 */
data class LocationBody(
    val lat: BigDecimal?,
    val lng: BigDecimal?,
    val warehouseId: String? = CommonUtil.getWarehouseId(),
    val shopId: Int? = CommonUtil.getWarehouseId()?.toInt(),
)
