/*
 * Holds a site's date, ship time scope and start and end times, all as non-null strings.
 */
package com.jd.mca.settlement.model

data class PickupStationDateTimeEntity(
        val title: String,
        val siteCode: String,
        val date: String,
        val shipTimeScope: String,
        val startTime: String,
        val endTime: String
)
