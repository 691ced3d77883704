/*
 * Pairs a weekday with its time periods, which default to an empty list.
 */
package com.jd.mca.api.entity

data class LockerTime(val dayOfWeek:String,val timePeriods:List<String?>? = emptyList())
