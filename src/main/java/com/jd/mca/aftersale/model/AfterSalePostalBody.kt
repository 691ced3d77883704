/*
 * Carries a postal number and company name for one Long service id.
 */
package com.jd.mca.aftersale.model

data class AfterSalePostalBody(
    val serviceId: Long,
    val postalNo: String,
    val postalCompanyName: String,
)
