package com.jd.mca.api.entity

/**
 *网点校正图片信息
 */
data class PickupPointPicturesInfo(
    /**
     * 图片URL
     */
    val imageUrl : String,
    /**
     * 图片名称
     */
    val imageName : String?
)
