/*
 * Request body sending a code and new medium with an InnerResultEntity token.
 */
package com.jd.mca.api.body

import com.jd.mca.api.entity.InnerResultEntity

data class UpdateWithTokenBody(val mobileCountryCode: String?, val code: String, val newMedium: String, val token: InnerResultEntity)
