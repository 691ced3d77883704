/*
 * statePassed alone is mutable; it and appServiceStatusName must always be passed in.
 */
package com.jd.mca.aftersale.model

data class AfterSaleState constructor(
        val state: Int = 0,
        var statePassed: Int,
        val appServiceStatusName: String,
        val appCurrentServiceStatusDesc: String? = "",
        val appStatusTitle :String =""
) {
}
