package com.jd.mca.api.entity

/**
 * dateList lives in the body, so equals, hashCode and toString ignore it.
 */
data class CalendarEntity(
    val deliveryType: Int,
) {
    // may be left null by deserialization
    val dateList: List<CalendarDate> = emptyList()
        get() = field ?: emptyList()
}
