/*
 * Wraps a single Float order amount, which holds only about seven significant digits.
 */
package com.jd.mca.api.body

data class MemberDeductBody(
        val orderMoney:Float
)
