package com.jd.mca.settlement.model

/**
 * Equality compares both lists element by element, so order matters.
 */
data class PickupStationFilterEntity(
    val weekFilters: List<PickupStationFilterData>,
    val periodFilters: List<PickupStationFilterData>
)

/** One filter choice: name is shown, value is sent in the request's filter lists. */
data class PickupStationFilterData(val name: String, val value: String)
