/*
 * Value type whose deliveryType takes 2 when constructed without an argument.
 */
package com.jd.mca.settlement.model

data class PromiseEntity (
    val deliveryType: Int = 2,
)
