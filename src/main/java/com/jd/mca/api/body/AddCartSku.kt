/*
 * Pairs one SKU id with a quantity, and AddCartBody holds a list of these.
 */
package com.jd.mca.api.body

data class AddCartSku(
    val skuId: Long,
    val quantity: Int
)
