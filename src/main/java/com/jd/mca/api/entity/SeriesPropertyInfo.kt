package com.jd.mca.api.entity

/**
 * 属性值
 *
 * 详见 [SeriesInfo]
 */
data class SeriesPropertyInfo(
        val name: String,//属性名称
        val productId: Long//商品ID
)
