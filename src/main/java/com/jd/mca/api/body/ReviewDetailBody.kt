/*
 * Points to one comment on one SKU by these two IDs.
 */
package com.jd.mca.api.body

data class ReviewDetailBody(
        val skuId: Long,
        val commentId: Long
)
