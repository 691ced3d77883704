/*
 * Request body holding a medium to check, plus defaulted warehouse and shop ids.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

data class CheckAccountExistedBody(val medium: String, val warehouseId: String? = CommonUtil.getWarehouseId(), val shopId: Int? = CommonUtil.getWarehouseId()?.toInt())
