/*
 * Request body that wraps one integer type value.
 */
package com.jd.mca.api.body

data class CountryListBody(val type: Int)
