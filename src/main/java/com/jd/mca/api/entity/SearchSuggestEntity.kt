/*
 * Holds one suggestion; its exposure flag is mutable, starts false, and counts toward equality.
 */
package com.jd.mca.api.entity

data class SearchSuggestEntity(
        val name: String,
        val dataSourceName: String,
        var innerExportExposedData: Boolean = false
)
