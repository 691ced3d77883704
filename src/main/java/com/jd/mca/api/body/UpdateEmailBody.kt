/*
 * Request body for changing the account email, carrying the new address, its code and a
 * token-check result.
 */
package com.jd.mca.api.body

import com.jd.mca.api.entity.InnerResultEntity
import com.jd.mca.util.CommonUtil

/**
 * An omitted warehouseId or shopId is read from CommonUtil.getWarehouseId() at each construction.
 */
data class UpdateEmailBody(
    val newEmail:String,
    val code:String,
    val checkTokenVM: InnerResultEntity,
    val warehouseId:String? = CommonUtil.getWarehouseId(),
    val shopId:Int ? = CommonUtil.getWarehouseId()?.toInt()
)
