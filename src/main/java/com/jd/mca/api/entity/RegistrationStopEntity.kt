/*
 * Status record with optional link and message strings; arUrl alone is mutable and defaults to
 * null.
 */
package com.jd.mca.api.entity

data class RegistrationStopEntity(
        val status: Int,
        val deepLink: String?,
        val deferredDeepLink: String?,
        val stopMessage:String?,
        var arUrl: String? = null)
