/*
 * Declares a data class holding a single Long id.
 */
package com.jd.mca.address.model

data class AddressBody(val id: Long)
