package com.jd.mca.settlement.model

/**
 *  "isoCode": ""
 */
data class PromiseBody (
    val isoCode: String? = "",
)
