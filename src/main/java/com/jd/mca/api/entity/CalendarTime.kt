/*
 * One shipping window, given as start and end strings.
 */
package com.jd.mca.api.entity

data class CalendarTime(
    val shipStartTime: String,
    val shipEndTime: String
)
