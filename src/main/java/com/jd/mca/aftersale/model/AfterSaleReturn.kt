/*
 * Pairs a required return time with two optional location strings.
 */
package com.jd.mca.aftersale.model

data class AfterSaleReturn(
    val returnTime: String,
    val returnLocation: String?,
    val siteAddress: String?
)
