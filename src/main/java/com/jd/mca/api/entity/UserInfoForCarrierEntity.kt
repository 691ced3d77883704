/*
 * Holds a user's name, email, phone and DHL code for a carrier, with the country code defaulting
 * to the Netherlands entry.
 */
package com.jd.mca.api.entity

import com.jd.mca.address.model.DefaultNationEntity

data class UserInfoForCarrierEntity(
    val userName: String?,
    val email: String?,
    val phone: String?,
    val dhlCode: String?,
    var countryCode: String? = DefaultNationEntity.Netherlands.countryCode,
)
