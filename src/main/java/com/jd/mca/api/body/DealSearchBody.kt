/*
 * Paged deal search request (20 per page) with optional keyword, pool, category, brand and price
 * filters.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil
import java.math.BigDecimal

/**
 * Omitted shopId is the warehouse id parsed with toInt, so a non-numeric id throws.
 */
data class DealSearchBody(
    val keyword :String? = null,
    val poolId: String? = null,
    val sortType: Int,
    val page: Int,
    val pageSize: Int = 20,
    val categoryId: Int? = null,
    val brandIdList : List<Int>? = listOf(),
    val priceStart: BigDecimal? = null,
    val priceEnd: BigDecimal? = null,
    val warehouseId:String?= CommonUtil.getWarehouseId(),
    val shopId:Int?= CommonUtil.getWarehouseId()?.toInt()
)
