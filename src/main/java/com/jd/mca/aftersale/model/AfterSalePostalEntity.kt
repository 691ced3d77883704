/*
 * Holds a postal number and company name, with no service id.
 */
package com.jd.mca.aftersale.model

data class AfterSalePostalEntity(
    val postalNo: String,
    val postalCompanyName: String,
)
