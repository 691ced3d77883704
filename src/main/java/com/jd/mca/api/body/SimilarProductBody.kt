/*
 * Asks for one page of products similar to a SKU, starting at page 1, and carries a client id and
 * a numeric session id.
 */
package com.jd.mca.api.body

data class SimilarProductBody(
    val skuId: Long,
    val page: Int = 1,
    val ConstructorioID_client_id: String,
    val ConstructorioID_session_id: Int
)
