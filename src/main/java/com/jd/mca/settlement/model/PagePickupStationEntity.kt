package com.jd.mca.settlement.model

/**
 * One page of pickup stations; callers can iterate content without null checks.
 */
data class PagePickupStationEntity(
    val totalElements:Int,
    val size:Int,
    val page:Int
) {
    // deserialization may leave the field null
    val content: List<PickupStationEntity> = emptyList()
        get() = field ?: emptyList()
}
