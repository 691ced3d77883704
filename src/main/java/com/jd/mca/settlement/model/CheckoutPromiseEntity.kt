/*
 * Holds a response with nullable code, message and a PromiseEntity payload.
 */
package com.jd.mca.settlement.model

data class CheckoutPromiseEntity(
        val code: String?,
        val msg: String?,
        val data: PromiseEntity?
)
