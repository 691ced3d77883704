package com.jd.mca.api.body

/**
 * 按坐标搜索地址
 */
data class AddressSearchByPositionParam(
    val lat: Double,
    val lng: Double
)
