/*
 * Describes an uploaded file by download URI, type string and integer size, none nullable.
 */
package com.jd.mca.api.entity

data class UploadFileEntity(
    val fileDownloadUri: String,
    val fileType: String,
    val size:Int
)
