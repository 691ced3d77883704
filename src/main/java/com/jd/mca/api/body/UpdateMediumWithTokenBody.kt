/*
 * Bundles a new medium and code with an InnerResultEntity token and a nullable country code.
 */
package com.jd.mca.api.body

import com.jd.mca.api.entity.InnerResultEntity

data class UpdateMediumWithTokenBody(
    val mobileCountryCode: String?,
    val code: String,
    val newMedium: String,
    val token: InnerResultEntity,
)
