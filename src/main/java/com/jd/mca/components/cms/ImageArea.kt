/*
 * Describes an image area; only type is non-null, so every link field and pos may be absent.
 */
package com.jd.mca.components.cms

data class ImageArea(
    val linkType: String?,
    val type: String,
    val url: String?,
    val imgName: String?,
    val skuId: Long?,
    val catId: Long?,
    val activityId: String?,
    val pos: AreaPos?
)
