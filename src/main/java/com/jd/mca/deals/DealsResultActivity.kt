package com.jd.mca.deals

/**
 * Any unrecognised sort key maps to 0, the same as sort_default.
 */
internal fun changeSortType(type: String): Int {
    return when (type) {
        "sort_default" -> 0
        "sort_unit_price_desc" -> 1
        "sort_unit_price_asc" -> 2
        else -> 0
    }
}
