/*
 * Page request whose page size defaults to 10. Warehouse and shop ids come from
 * CommonUtil.warehouseId each time one is built.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

data class InvoiceListBody(
    val page: Int,
    val pageSize: Int = 10,
    val warehouseId: String? = CommonUtil.warehouseId,
    val shopId: Int? = CommonUtil.warehouseId?.toInt())
