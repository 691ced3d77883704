/*
 * Describes an uploaded file: its download URI, plus optional SKU, language, type and size.
 */
package com.jd.mca.api.entity

data class ColorUploadEntity(
    val skuId: String?,
    val language: String?,
    val fileDownloadUri: String,
    val fileType: String?,
    val size: Int?
)
