/*
 * Pairs a non-null brand name with a Long value and an Int count.
 */
package com.jd.mca.api.entity

data class SearchBrand(
    val count: Int,
    val value: Long,
    val brand_name: String
)
