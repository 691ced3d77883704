/*
 * Carries a list of SkuItem entries and a shop id defaulting to null.
 */
package com.jd.mca.api.body

data class UpdateCartBody(
    val skuList: List<SkuItem>,
    val shopId: Int? = null
)
