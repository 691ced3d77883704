package com.jd.mca.settlement.model

import com.jd.mca.api.body.CalendarSku
import com.jd.mca.util.CommonUtil

/**
 * 自提日历选择时间日单请求实体
 */
data class PickupCalendarBody(
        val normalSkus: List<CalendarSku>,
        var selfSiteCode: String? = null, //自提点id
        val warehouseId: String? = CommonUtil.getWarehouseId(),
        val shopId: Int? = CommonUtil.getWarehouseId()?.toInt())
