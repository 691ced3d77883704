/*
 * Holds one deals item's titles, colours, image, link, activity and optional SKU, and exposes its
 * type as a multi-item view type.
 */
package com.jd.mca.components.cms

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jd.mca.api.entity.AggregateSku

data class DealsData(
    val type: Int?,
    val subTitle: String?,
    val mainTitle: String?,
    val mainTitleBgColor: String?,
    val tag: String?,
    val linkType: String?,
    val imgUrl: String?,
    val urlLink: String?,
    val imgName: String?,
    val activityId: String?,
    val sku: AggregateSku?,
    var innerExportExposedData: Boolean = false
) : MultiItemEntity {
    /**
     * A null type falls back to item type 1.
     */
    override val itemType: Int
        get() = type ?: 1
}
