/*
 * Request body carrying medium, code and new password, plus warehouse and shop ids defaulted from
 * CommonUtil.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

data class ResetPasswordBody(val medium: String, val code: String, val newPwd: String, val warehouseId: String? = CommonUtil.getWarehouseId(), val shopId: Int? = CommonUtil.getWarehouseId()?.toInt())
