package com.jd.mca.address.model

/**
 * desc:国家
 */
data class CountryEntity(
    val gisCode : String,
    val isoCode : String,
    val countryName: String,
    val imgUrl: String = "",
    val postCodeLength : Int,
    val postCodeTitle : Int,
    val postCodeNullTip : Int,
    val cityTitle : Int,
    val cityHint : Int,
    val houseNumHint : Int,
    val streetHint : Int,
    val addressTitle : Int,
    val flag : Int = 0,
    val countryCode : String
)
