package com.jd.mca.deals

/**
 * Any unrecognised sort key falls back to 0, the same code as "sort_default".
 */
internal fun changeSortType(type: String): Int =
        when (type) {
            "sort_default" -> 0
            "sort_unit_price_desc" -> 1
            "sort_unit_price_asc" -> 2
            else -> 0
        }
