/*
 * Holds a password-reset reply whose four fields are all nullable, so any may be absent.
 */
package com.jd.mca.api.entity

data class ResetPasswordResultEntity(val status: Boolean?, val msg: String?, val result: String?, val code: String?)
