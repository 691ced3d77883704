/*
 * Carries profile avatar, name parts and birthday, plus default warehouse and shop.
 */
package com.jd.mca.api.body

import com.jd.mca.util.CommonUtil

/**
 * An explicit warehouseId does not change shopId, which still comes from CommonUtil.
 */
data class PersonalInfoBody constructor(
    val avatar: String?,
    val firstName: String,
    val prefix: String,
    val lastName: String,
    val birthday: String,
    val warehouseId: String? = CommonUtil.warehouseId,
    val shopId: Int? = CommonUtil.warehouseId?.toInt(),
)
