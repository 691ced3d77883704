/*
 * Holds one search tag; every parameter except innerExportExposedData must be passed explicitly.
 */
package com.jd.mca.api.entity

data class SearchTag(
        val name: String,
        val type: Int,
        val keywordId: Long,
        var innerExportExposedData: Boolean = false,
        val startPicUrl: String?,
        val endPicUrl:String?,
        var logid:String?,
        var pvid:String?,
        var firstcid:String?,
        var secondcid:String?,
        var categoryId: String?,
        var fourthcid:String?
) {
}
