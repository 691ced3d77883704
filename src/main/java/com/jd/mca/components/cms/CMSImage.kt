package com.jd.mca.components.cms

/**
 * Only baseWidth and baseHeight lack defaults. Price styling falls back to a white background,
 * black text and font "12".
 */
data class CMSImage(
    var linkType: String? = null,
    var imgUrl: String? = null,
    val imgName: String? = null,
    var url: String? = null,
    val skuId: Long? = null,
    val video: String? = null,
    val catId: Long? = null,
    val activityId: String? = null,
    val baseWidth: Float,
    val baseHeight: Float,
    val priceBgColor:String = "#FFFFFF",
    val priceColor:String = "#000000",
    val priceFont:String = "12",
    var innerExportExposedData: Boolean = false
) {

    // The field may be left null by deserialization, so the getter falls back to an empty list.
    val areas: List<ImageArea> = emptyList()
        get() = field ?: emptyList()
}
