/*
 * Groups four non-null place names, from province down to town level.
 */
package com.jd.mca.api.entity

data class GisEntity(
    val provinceName: String,
    val cityName: String,
    val countyName: String,
    val townName: String
)
