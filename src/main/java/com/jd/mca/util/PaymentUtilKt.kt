/*
 * Formats whole cents as a two-decimal string, such as 1999 to "19.99".
 */
package com.jd.mca.util

import java.math.BigDecimal
import java.math.RoundingMode

fun Long.centsToString(): String =
    BigDecimal(this).divide(PaymentUtil.CENTS).setScale(2, RoundingMode.HALF_EVEN).toString()
