/*
 * Holds one floor's data for a multi-type list and turns its type string into an item view type.
 */
package com.jd.mca.api.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Only type decides itemType; for example, "IMAGE_ONE_ROW_TWO" yields view type 3.
 */
data class Floor(
    val interests: List<Interests>?,
    val imgList: List<String>?,
    val imgUrl: String,
    val order: Int,
    val title: String?,
    val type: String,
    val informationList: List<QuestionBanner>? = null,
) : MultiItemEntity {

    // Unknown floor types are shown as section titles
    override val itemType: Int
        get() = when (type) {
            "SECTION_TITLE" -> 1
            "IMAGE_ONE_ROW_ONE" -> 2
            "IMAGE_ONE_ROW_TWO" -> 3
            else -> 1
        }
}
