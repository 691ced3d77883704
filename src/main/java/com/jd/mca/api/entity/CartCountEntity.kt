package com.jd.mca.api.entity

/**
 * 购物车skuCount的model
 */
data class CartCountEntity(
    val totalNum: Int = 0
)
