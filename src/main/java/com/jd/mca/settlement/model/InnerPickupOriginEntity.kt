package com.jd.mca.settlement.model

import java.math.BigDecimal

/**
 * 自提柜原点信息
 */
data class InnerPickupOriginEntity(
    /** 搜索关键字 **/
    var keyword: String? = null,
    var lng: BigDecimal? = null,
    var lat: BigDecimal? = null,
    /** 已选择日期周几 **/
    var weekFilters: List<String> = emptyList(),
    /** 已选时间段 **/
    var timeFilters: List<String> = emptyList(),
    /** 自提柜操作类型 **/
    var pickupOperateType: PickupOperateType
)
