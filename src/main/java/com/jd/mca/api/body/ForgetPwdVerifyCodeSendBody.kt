/*
 * Carries the medium and its mobile country code for sending a verification code.
 */
package com.jd.mca.api.body

data class ForgetPwdVerifyCodeSendBody(
    val medium: String,
    val mobileCountryCode: String
)
