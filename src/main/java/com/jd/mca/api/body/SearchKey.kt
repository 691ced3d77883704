/*
 * Bundles an optional key with optional batch, promotion and category ids.
 */
package com.jd.mca.api.body

data class SearchKey(
    val key: String? = null,
    val batchId: Long? = null,
    val promotionId: Long? = null,
    val categoryId: Long? = null,
)
