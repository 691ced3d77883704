/*
 * Holds a verification-image response in which the message, the data and the code are all nullable
 * strings.
 */
package com.jd.mca.api.entity

data class VerifyCodeImgResultEntity(
    val message: String?,
    val data: String?,
    val code: String?
)
