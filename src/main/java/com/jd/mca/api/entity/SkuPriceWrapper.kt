/*
 * Ties one SkuPriceEntity to the Long SKU id it belongs to.
 */
package com.jd.mca.api.entity

data class SkuPriceWrapper(val skuId: Long, val value: SkuPriceEntity)
