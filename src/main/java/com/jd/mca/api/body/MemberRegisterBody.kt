/*
 * Request body wrapping a nullable MemberRegisterInfo; the warehouse and shop id defaults are read
 * again on each construction.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

data class MemberRegisterBody(
        val membershipInfo: MemberRegisterInfo?,
        val warehouseId: String? = CommonUtil.getWarehouseId(),
        val shopId: Int? = CommonUtil.getWarehouseId()?.toInt())
