package com.jd.mca.api.entity

/**
 * @ClassName LowestPriceGuaranteedPlatformEntity
 * @Description  比价平台
 **/
data class LowestPriceGuaranteedPlatformEntity(
    val platformLogo: String //平台logo
)
