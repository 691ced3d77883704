package com.jd.mca.settlement.model

/**
 * 自提柜信息
 */
data class OrderPickupEntity(
    val originInfo: PickupOriginEntity?, // 原点搜索框
    val siteInfoList: List<PickupStationEntity>? //自提柜站点列表
)
