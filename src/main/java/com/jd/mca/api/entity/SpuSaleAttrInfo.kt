/*
 * Groups series info, a product id, color-size entries, child SKU ids and the current SKU's
 * sale-attribute string.
 */
package com.jd.mca.api.entity

data class SpuSaleAttrInfo(
    val seriesInfo: SeriesInfo,
    val productId: Long,
    val colorSizeInfos: List<ColorSizeInfo>,
    val sonSkuIds: List<Long>,
    val currentSkuSaleAttr: String
)
