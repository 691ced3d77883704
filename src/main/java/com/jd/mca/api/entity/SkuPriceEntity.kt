/*
 * Pairs a price with a base price, both kept as Float values.
 */
package com.jd.mca.api.entity

data class SkuPriceEntity(val price: Float, val basePrice: Float)
