/*
 * Holds contact fields, and countryCode defaults to the Netherlands entry's countryCode unless
 * passed.
 */
package com.jd.mca.api.body

import com.jd.mca.address.model.DefaultNationEntity

data class SaveUserInfoForCarrierBody(
        val userName: String,
        val email: String,
        val phone: String,
        var dhlCode: String?,
        var countryCode: String? = DefaultNationEntity.Netherlands.countryCode
)
