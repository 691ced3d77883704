/*
 * Describes one cart line: its SKU, quantity, base and discount prices, and maximum, starting and
 * step buy units.
 */
package com.jd.mca.api.entity

data class StoreBuyCartItem(val skuId: Long,val skuNum: Int,val skuName: String,val basePrice: Double,val discountPrice: Double,val lineNum: String,val logoImage: String?,val maxBuyUnitNum: Int,val startBuyUnitNum: Int,val stepBuyUnitNum: Int)
