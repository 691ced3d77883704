/*
 * Pairs a date string with its list of shipping windows.
 */
package com.jd.mca.api.entity

data class CalendarDate(
    val date: String,
    val timeList: List<CalendarTime>
)
