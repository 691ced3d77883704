package com.jd.mca.address.model

/**
 * 国家实体
 * Country entity
 */
data class NationItemEntity(
    // 国家编码
    val countryCode: String?,
    //  国家的展示码
    val countryCodeExhibition: String?,
    //  国家名称
    val countryName: String?,
    //  国家图片
    val countryImg: String?,
    // 排序
    val sort: Int,
    // 国标码
    val gisCode: String? = "",
    // ISO 码
    val isoCode: String? = "",
    val forCountry: Boolean? = false,
    // 资源 Id
    val resId: Int = 0
)
