/*
 * Describes a promotion with type codes and SearchPromoInfo entries; every field has a default.
 */
package com.jd.mca.api.entity

data class SearchPromoResult(val end_time: String = "",
							 val promo_sub_type: Int = 0,
							 val promo_type: Int = 0,
							 val full_promos: List<SearchPromoInfo> = listOf()
)
