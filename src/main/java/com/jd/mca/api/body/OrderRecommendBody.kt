/*
 * Combines page and order id with nullable rid and pvSid plus two Constructorio identifiers.
 */
package com.jd.mca.api.body

data class OrderRecommendBody(
    val page: Int,
    val orderId: Long,
    val rid: String?,
    val pvSid: String?,
    val ConstructorioID_client_id: String,
    val ConstructorioID_session_id: Int
)
