package com.jd.mca.api.body

/**
 * 获取地址详情
 */
data class AddressSearchDetailParam(
    val placeId: String,// 地址Id
)
