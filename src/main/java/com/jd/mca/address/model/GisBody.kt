package com.jd.mca.address.model

/**
 * 请求gis接口的body参数
 */
data class GisBody(
    var zipCode: String = "",
    var houseNumber: String = "",
    var houseNumLetter: String = "",
    var houseNumSuffix: String = ""
)
