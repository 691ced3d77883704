/*
 * Holds the last refresh time string compared by sameTime.
 */
package com.jd.mca.cms.adapter

data class HomeAdapterRefreshTime(var lastRefreshTime: String = "")
