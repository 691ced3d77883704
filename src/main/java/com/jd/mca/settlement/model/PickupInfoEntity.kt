package com.jd.mca.settlement.model

/**
 * The lists are not constructor parameters, so equals, hashCode, copy and toString ignore them.
 */
data class PickupInfoEntity(
        val totalCount: Int,
        val pageSize: Int,
        val pageNum: Int
) {
    // Falls back to an empty list when the field was left null
    val originInfoList: List<PickupOriginEntity> = emptyList()
        get() = field ?: emptyList()
    val siteInfoList: List<PickupStationEntity> = emptyList()
        get() = field ?: emptyList()
}
