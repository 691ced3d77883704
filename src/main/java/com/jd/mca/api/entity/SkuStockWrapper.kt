/*
 * Pairs a Long SKU id with an Int value, compared by value as a data class.
 */
package com.jd.mca.api.entity

data class SkuStockWrapper(val skuId: Long, val value: Int)
