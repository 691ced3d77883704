/*
 * Carries a pay channel plus the current warehouse and shop.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

data class PayChannelBody constructor(
    val payChannel: Int, //结算渠道
    val warehouseId: String? = CommonUtil.warehouseId,
    val shopId: Int? = CommonUtil.warehouseId?.toInt(),
)
