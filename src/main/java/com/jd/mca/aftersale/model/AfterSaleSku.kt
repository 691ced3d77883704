/*
 * Holds an after-sale SKU's fields; only skuUrl may be null, and basePrice stays text.
 */
package com.jd.mca.aftersale.model

data class AfterSaleSku constructor(
        val skuId: Long,
        val skuName: String,
        val skuNum: Int,
        val applyRealNum: Int,
        val saleAttrs: String,
        val skuUuid: String,
        val skuUrl: String?,
        val basePrice: String
) {
}
