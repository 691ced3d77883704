/*
 * Immutable value holding a return's integer state code, reason text and integer source code.
 */
package com.jd.mca.api.entity

data class OrderReturnModel(
    val returnState: Int,
    val reason: String,
    val returnSource: Int
)
