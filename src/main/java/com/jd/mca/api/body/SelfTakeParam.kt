package com.jd.mca.api.body

/**
 * 到店自取
 * 到店自取门店id,callCenter寻门店聚合智能分配门店服务,regionCode
 */
data class SelfTakeParam(
    val selfTakeStationId: String,
    val regionCode: String? = ""
)
