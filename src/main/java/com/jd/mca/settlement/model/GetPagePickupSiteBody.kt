package com.jd.mca.settlement.model

import java.math.BigDecimal

/**
 * page must always be given; pageSize defaults to 20 and calendarReq may be null.
 */
data class GetPagePickupSiteBody (
        val calendarReq: PickupCalendarBody? = null,
        val lat: BigDecimal? = null,
        val lng: BigDecimal? = null,
        var keyword: String = "",
        val isNeedTop: Boolean,
        val pageSize: Int = 20,
    var weekFilters: List<String>? = null, // 选中的周几
    var periodFilters: List<String>? = null,
        val page: Int
    )
