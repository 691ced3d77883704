package com.jd.mca.settlement.model

/**
 * Equality compares both lists element by element, so order matters.
 */
data class PickupStationFilterEntity(
    val weekFilters: List<PickupStationFilterData>,
    val periodFilters: List<PickupStationFilterData>
)
