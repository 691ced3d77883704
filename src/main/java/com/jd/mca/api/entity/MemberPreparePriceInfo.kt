/*
 * Groups six non-null Float price amounts into one immutable value object.
 */
package com.jd.mca.api.entity

data class MemberPreparePriceInfo (
    val totalPrice: Float,
    val freight: Float,
    val rePrice: Float,
    val actualPrice: Float,
    val baseTotalPrice: Float,
    val discountTotalPrice: Float,
)
