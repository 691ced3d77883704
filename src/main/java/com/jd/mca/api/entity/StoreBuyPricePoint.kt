/*
 * Pairs a point ratio with the cash amount those points convert to, both held as strings.
 */
package com.jd.mca.api.entity

data class StoreBuyPricePoint(
    //积分兑换比例
    val points: String,
    //积分兑换的价格
    val pointsToCash: String
)
