/*
 * Carries one location attempt's outcome code, fix, geocoded address and caller flags.
 */
package com.jd.mca.util

import android.location.Address
import android.location.Location

data class LocationResult(
    val code: Int,
    val data: Location?,
    val loadData: Boolean,
    val address: Address? = null,
    val fromHome: Boolean
)
