/*
 * Carries optional extra parameters and a url that defaults to an empty string.
 */
package com.jd.mca.api.entity

data class PayBillEntity(
    val extendParams: ExtendParams? = null,
    val url: String?=""
)
