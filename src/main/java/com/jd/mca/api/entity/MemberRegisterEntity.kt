/*
 * Holds membership and order ids as Long, plus an optional Float amount.
 */
package com.jd.mca.api.entity

data class MemberRegisterEntity(val membershipId: Long, val orderId: Long, val amount: Float?)
