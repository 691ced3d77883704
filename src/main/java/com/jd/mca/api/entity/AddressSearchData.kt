/*
 * Pairs a total count with the list of address search results.
 */
package com.jd.mca.api.entity

data class AddressSearchData(
    val totalCount: Int,
    val searchInfoList: List<AddressSearchInfo>
)
