/*
 * Request body holding a mutable list of SKU check items under skuItems.
 */
package com.jd.mca.api.body

data class CheckCartBody(val skuItems: MutableList<SkuCheckItem>)
