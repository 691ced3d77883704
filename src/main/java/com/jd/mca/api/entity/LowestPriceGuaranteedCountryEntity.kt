/*
 * Pairs a nation's name with its flag value; both are non-null.
 */
package com.jd.mca.api.entity

data class LowestPriceGuaranteedCountryEntity(val nationName: String, val nationalFlag: String)
