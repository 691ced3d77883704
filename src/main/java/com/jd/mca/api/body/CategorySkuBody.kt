/*
 * Describes one page of a category listing, with parent category ids, optional sort, session and
 * client ids, and warehouse defaults.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

data class CategorySkuBody(
    val page: Int,
    val pageSize: Int = 30,
    val categoryId: Long,
    val firstCategoryId: Long?,
    val secondCategoryId: Long?,
    val sortType: String? = null,
    val constructorioIDSessionId: Int,
    val constructorioIDClientId: String,
    val warehouseId: String? = CommonUtil.getWarehouseId(),
    val shopId: Int? = CommonUtil.getWarehouseId()?.toInt()
)
