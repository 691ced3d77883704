/*
 * Request body for one SKU; warehouseId and shopId default to the warehouse id read at
 * construction.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

data class CommonSkuIdBody(
    val skuId: Long,
    var ConstructorioID_client_id:String? = null,
    var ConstructorioID_session_id:Int? = null,
    val warehouseId:String?= CommonUtil.getWarehouseId(),
    val shopId:Int?= CommonUtil.getWarehouseId()?.toInt()
)
