/*
 * Groups a category's best-selling SKUs; only the exposure flag is mutable, and it starts false.
 */
package com.jd.mca.api.entity

data class BestSellerCateVOS(
    val categoryId: String?,
    val cateName: String?,
    val desc: String?,
    val soldTag: String?,
    val skuVOList: List<AggregateSku>?,
    var innerExportExposedData:Boolean = false
)
