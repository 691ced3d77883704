/*
 * Mirrors SearchBrand's count and value fields, with a category name instead.
 */
package com.jd.mca.api.entity

data class SearchCat(
    val count: Int,
    val value: Long,
    val cat_name: String
)
