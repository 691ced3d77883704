/*
 * Holds one locker's display data; selected defaults to false and opening times may be null.
 */
package com.jd.mca.api.entity

data class LockerInfo(
    val name:String,
    val id:String,
    val distance: String,
    val selected: Boolean = false,
    val address: String,
    val iconImg: String,
    val openTimeInfoList: MutableList<LockerTime>?
)
