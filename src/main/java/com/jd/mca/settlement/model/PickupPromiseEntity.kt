package com.jd.mca.settlement.model

/**
 * dateList is not a constructor parameter, so equals, hashCode and copy ignore it.
 */
data class PickupPromiseEntity(
        val deliveryType: Int,
        val pickupTips: String
) {
    // Falls back to an empty list when the field was left null
    val dateList: List<PickupDateEntity> = emptyList()
        get() = field ?: emptyList()
}
