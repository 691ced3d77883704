package com.jd.mca.address.model

/**
 * GIS 地址实体
 * GIS address entity
 */
data class GisEntity(
    // 国家编码
    val nationCode: String = "",
    // 国家名称
    val nationName: String = "",
    // 国家名称别名
    val nationNameAlias: String = "",
    // 省编码
    val provinceCode: String = "",
    // 省名称
    val provinceName: String = "",
    // 省名称别名
    val provinceNameAlias: String = "",
    // 市编码
    val cityCode: String = "",
    // 市名称
    val cityName: String = "",
    // 市名称别名
    val cityNameAlias: String = "",
    // 区/县编码
    val countyCode: String = "",
    // 区/县名称
    val countyName: String = "",
    // 区/县名称别名
    val countryNameAlias: String = "",
    // 街道编码
    val townCode: String = "",
    // 街道名称
    val townName: String = "",
    // 街道名称别名
    val townNameAlias: String = "",
    // 纬度
    val latitude: Float = 0.0f,
    // 经度
    val longitude: Float = 0.0f
)
