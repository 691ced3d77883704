/*
 * Request body holding a nullable sku id and product id.
 */
package com.jd.mca.api.body

data class MiniSkuIdBody(
    val skuId: Long?,
    val productId: Long?
)
