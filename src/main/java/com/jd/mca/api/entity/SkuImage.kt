/*
 * Four nullable image strings for one SKU; any may be absent.
 */
package com.jd.mca.api.entity

data class SkuImage(
        val smaImage: String?,
        val midImage: String?,
        val bigImage: String?,
        val img500: String?
)
