/*
 * Holds three image URLs and contact fields, all nullable; only mobile and email can be
 * reassigned.
 */
package com.jd.mca.api.entity

data class UserInfo(
    val yunBigImageUrl: String ?,
    val yunMidImageUrl: String? ,
    val yunSmaImageUrl: String?,
    var mobile: String?,
    var email: String?,
    val mobilePrefix: String?,
    val mobileNumber: String?,
)
