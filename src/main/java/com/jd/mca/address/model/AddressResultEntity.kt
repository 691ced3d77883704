/*
 * Holds the success flag returned by the set-default and delete address calls.
 */
package com.jd.mca.address.model

data class AddressResultEntity(
    val success: Boolean
)
