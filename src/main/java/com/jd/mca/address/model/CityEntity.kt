/*
 * Holds one address location as nullable province, city, county, town and locality names, codes
 * and aliases, plus latitude and longitude.
 */
package com.jd.mca.address.model

/**
 * As a data class, equality and copy cover all sixteen fields.
 */
data class CityEntity(
    val cityCode : String?,
    val cityName : String?,
    val cityNameAlias : String?,
    val countyCode : String?,
    val countyName : String?,
    val countyNameAlias : String?,
    val latitude : Double?,
    val locality : String?,
    val localityCode : String?,
    val longitude : Double?,
    val provinceCode : String?,
    val provinceName : String?,
    val provinceNameAlias : String?,
    val townCode : String?,
    val townName : String?,
    val townNameAlias : String?
)
