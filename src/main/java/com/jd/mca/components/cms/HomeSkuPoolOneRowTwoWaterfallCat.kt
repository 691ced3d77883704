/*
 * Pairs an optional title with a SKU pool id that defaults to 0L, not null.
 */
package com.jd.mca.components.cms

data class HomeSkuPoolOneRowTwoWaterfallCat(
    val title: String? = null,
    val skuPoolId: Long? = 0L
)
