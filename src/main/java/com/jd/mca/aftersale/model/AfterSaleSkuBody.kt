/*
 * Pairs a SKU id and uuid with a nullable applyNum.
 */
package com.jd.mca.aftersale.model

data class AfterSaleSkuBody(val skuId: Long, val skuUuid: String, val applyNum: Int?)
