/*
 * Response envelope: nullable code, message and success flag around HomeAdInfo data.
 */
package com.jd.mca.components.cms

data class HomeAdInfoEntity(
    val code: Int?,
    val msg: String?,
    val success: Boolean?,
    val data: HomeAdInfo?
)
