/*
 * Wraps the detail content's floor list, which is mutable and may be null.
 */
package com.jd.mca.api.entity

data class SkuDetailContent(
        val floorList: MutableList<SkuDetailFloorInfo>?// [SkuDetailFloorInfo]
)
