/*
 * Holds one order line's SKU identity, display fields, price figures and after-sales counters;
 * innerExportExposedData is its only mutable field, starts false and can be set after
 * construction.
 */
package com.jd.mca.api.entity

data class OrderItemModel(
    val skuId: Long,
    val name: String,
    val logoImgUrl: String?,
    val saleAttrs: List<SkuSaleAttr>?,
    val price: Float,
    val discount: Float,
    val rePrice: Float,
    val oriBuyAmount: Float,
    val basePrice: Float?,
    val uuid: String,
    val appApplyBtnStat: Int,
    val afsNum: Int,
    val featureMap: FeatureMapModel?,
    var innerExportExposedData: Boolean = false

)
