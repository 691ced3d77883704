/*
 * Carries optional coordinates, a source value and a country code.
 */
package com.jd.mca.settlement.model

data class GuidePickupBody(
        val lat: Double?,
        val lng: Double?,
        val source: Int?, // 查询来源
        val countryCode: String?
)
