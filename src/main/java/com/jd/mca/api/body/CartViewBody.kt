/*
 * Request body sending a list of CouponEntity values as couponParamList.
 */
package com.jd.mca.api.body

import com.jd.mca.api.entity.CouponEntity

data class CartViewBody(val couponParamList: List<CouponEntity>)
