/*
 * Carries the medium, verification code, new password and mobile country code for a reset.
 */
package com.jd.mca.api.body

data class ForgetPwdResetBody(
    val medium: String,
    val code: String,
    val newPwd: String,
    val mobileCountryCode: String
)
