/*
 * Request body for unpaged pickup site queries, where calendarReq is required; coordinates and
 * filters may be null and keyword defaults to empty.
 */
package com.jd.mca.settlement.model

import java.math.BigDecimal

data class GetPickupSiteBody (
        val calendarReq: PickupCalendarBody,
        val lat: BigDecimal? = null,
        val lng: BigDecimal? = null,
        val keyword: String = "",
        val isNeedTop: Boolean,
        val weekFilters: List<String>? = null, // 选中的周几
        val periodFilters: List<String>? = null
        )
