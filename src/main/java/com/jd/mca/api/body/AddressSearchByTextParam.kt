package com.jd.mca.api.body

/**
 * 地址搜索
 */
data class AddressSearchByTextParam(
    val inputText: String,// 搜索的关键字
    val country: String? = "" // 国家英文缩写
)
