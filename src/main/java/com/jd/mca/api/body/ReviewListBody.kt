/*
 * Asks for one page of a SKU's reviews; terminal and sortCondition default to 2, pageSize to 20.
 */
package com.jd.mca.api.body

data class ReviewListBody(
        val skuId: Long,
        val terminal: Int = 2,
        val sortCondition: Int = 2,
        val page: Int,
        val pageSize: Int = 20,
        val feature: Int?,
)
