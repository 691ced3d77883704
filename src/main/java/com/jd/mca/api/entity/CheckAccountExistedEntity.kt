/*
 * Response whose only field is a non-null Boolean result.
 */
package com.jd.mca.api.entity

data class CheckAccountExistedEntity(val result: Boolean)
