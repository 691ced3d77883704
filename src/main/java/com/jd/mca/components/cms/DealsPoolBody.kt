/*
 * Paging request body whose warehouseId and shopId both default to CommonUtil.getWarehouseId(),
 * read anew for each instance built.
 */
package com.jd.mca.components.cms

import com.jd.mca.util.CommonUtil

data class DealsPoolBody constructor(
    val page: Int,
    val pageSize: Int,
    val warehouseId: String? = CommonUtil.getWarehouseId(),
    val shopId: Int? = CommonUtil.getWarehouseId()?.toInt()
)
