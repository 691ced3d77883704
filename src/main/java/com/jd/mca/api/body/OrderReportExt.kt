/*
 * Bundles four nullable strings: click id, pixel number, UTM source and app instance id.
 */
package com.jd.mca.api.body

data class OrderReportExt(
    val fbClickId: String?,
    val fbPixelNo: String?,
    val utmSource: String?,
    val gAppInstanceId: String?
)
