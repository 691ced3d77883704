/*
 * Holds a response code, optional message and optional city list.
 */
package com.jd.mca.address.model

data class AddressEntity(
    val code: Int,
    val message: String?,
    val data: List<CityEntity>?)
