/*
 * Carries one SKU detail node for a multi-item list adapter.
 */
package com.jd.mca.api.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SkuDetailNodeEntity(
    val desc: String?,
    val bold: Boolean = true,
    val type: Int?,
    val nodeContent: List<SkuDetailTableEntity>?,
    val src: String?
) : MultiItemEntity {

    /**
     * A null type falls back to item type 0.
     */
    override val itemType: Int
        get() = type ?: 0

}
