/*
 * Carries a titled group of sale attribute entries with its dim and markId values.
 */
package com.jd.mca.api.entity

data class ColorSizeInfo(
    val title: String,
    val dim: Long,
    val markId: Long,
    val saleAttrInfos: List<SaleAttrInfo>
)
