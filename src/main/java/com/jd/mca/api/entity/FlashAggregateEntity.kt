/*
 * One flash entry: its AggregateSku, price text, remaining count with messages, and a percentage.
 */
package com.jd.mca.api.entity

data class FlashAggregateEntity(
    val sku: AggregateSku,
    val skuPrice: String?,
    val remainingNum: Int,
    val remainingNumMsg: String?,
    val percentage: Int = 0,
    val restorePriceMsg: String?,
    val superTag: Boolean?,
    val superRemainNumMsg: String?,
    var innerExportExposedData: Boolean = true
)
