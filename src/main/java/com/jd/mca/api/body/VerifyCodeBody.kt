/*
 * Pairs a medium string with a code string, and neither has a default.
 */
package com.jd.mca.api.body

data class VerifyCodeBody(
        val medium:String,
        val code:String
)
