package com.jd.mca.cms.adapter

/**
 * With a null receiver this compares against null, so a null time counts as the same.
 */
fun HomeAdapterRefreshTime?.sameTime(time: String?): Boolean {
    return time == this?.lastRefreshTime
}

fun HomeAdapterRefreshTime?.notSameTime(time: String?): Boolean {
    return !sameTime(time)
}
