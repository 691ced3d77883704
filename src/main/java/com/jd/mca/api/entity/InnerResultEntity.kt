/*
 * Holds a token together with its timestamp, and either one may be null.
 */
package com.jd.mca.api.entity

data class InnerResultEntity(
    val token: String?,
    val timestamp: Long?
)
