/*
 * Describes one self-take station: its id, name, site type and full address, with the address also
 * split into province, city, county and town, plus a postal code and a postal letter, all as
 * non-null strings.
 */
package com.jd.mca.api.body

data class SelfTakeEntity(
    val selfTakeStationId: String,
    val selfTakeStationName: String,
    val selfTakeSiteType: String,
    val selfTakeSiteAddress: String,
    val provinceName: String,//省
    val cityName: String,//市
    val countyName: String,//区
    val townName: String,//镇 街道
    val postalCode: String,
    val postalLetter: String
)
