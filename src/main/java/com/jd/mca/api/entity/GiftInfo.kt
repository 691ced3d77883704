/*
 * Holds one gift's id, name, count and optional image string.
 */
package com.jd.mca.api.entity

data class GiftInfo(
    val skuId: Long,
    val skuName: String,
    val skuNum: Int,
    val skuImage: String?
)
