/*
 * Pairs a medium string with a code; neither field accepts null.
 */
package com.jd.mca.api.body

data class UpdateMediumOldCodeVerifyBody(
    val medium: String,
    val code: String,
)
