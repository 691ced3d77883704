/*
 * Address request body; addressId defaults to -1 and regionCode to an empty string.
 */
package com.jd.mca.api.body

data class AddressParam(val addressId: Long = -1L,
                        val regionCode: String? = "")
