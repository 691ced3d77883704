/*
 * Request body that carries invite coupon parameters plus the current warehouse id, also parsed as
 * an integer shop id.
 */
package com.jd.mca.api.body

import com.jd.mca.api.entity.InviteCouponEntity
import com.jd.mca.util.CommonUtil

data class CartNewUserPriceBody(
        val couponParamList: List<InviteCouponEntity>,
        val warehouseId: String? = CommonUtil.getWarehouseId(),
        val shopId: Int? = CommonUtil.getWarehouseId()?.toInt()
)
