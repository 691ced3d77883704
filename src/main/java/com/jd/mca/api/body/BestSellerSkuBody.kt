/*
 * Asks for one page of a category; pvSid may be null and pageSize defaults to 20.
 */
package com.jd.mca.api.body

data class BestSellerSkuBody(
    val cateId: String,
    val pvSid: String?,
    val page: Int,
    val pageSize: Int = 20
)
