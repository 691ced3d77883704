/*
 * Groups brand counts with counts for four category levels; every list is non-null.
 */
package com.jd.mca.api.entity

data class SearchFiledCollection(
    val brand_id: List<SearchBrand>,
    val cat1_id: List<SearchCat>,
    val cat2_id: List<SearchCat>,
    val cat3_id: List<SearchCat>,
    val cat4_id: List<SearchCat>
)
