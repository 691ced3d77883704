package com.jd.mca.api.body

/**
 * 文件上传
 */
data class ColorUploadFileBody(
    val base64Code: String,
    val type: Int,
    val fileName: String,
    val fileType: String
)
