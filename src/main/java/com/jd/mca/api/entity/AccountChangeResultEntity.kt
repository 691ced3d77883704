/*
 * Response carrying nullable status, msg, code and InnerResultEntity result; only status is
 * reassignable.
 */
package com.jd.mca.api.entity

data class AccountChangeResultEntity(var status: Boolean?, val msg: String?, val result: InnerResultEntity?, val code: String?)
