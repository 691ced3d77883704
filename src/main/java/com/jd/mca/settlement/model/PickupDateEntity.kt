package com.jd.mca.settlement.model

/**
 * timeList sits outside the constructor, so data-class equals, hashCode, toString and copy ignore
 * it.
 */
data class PickupDateEntity(
    val date: String,
    val title: String?,
    val displayDate: String?,
    val available: Boolean,
    val unAvailableTips: String?
) {
    // may be set to null by deserialization, so fall back to an empty list
    val timeList: List<PickupTimeEntity> = emptyList()
        get() = field ?: emptyList()
}
