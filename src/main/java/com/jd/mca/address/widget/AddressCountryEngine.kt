/*
 * Builds the address form's country data from the fixed presets in DefaultNationEntity: one
 * default country, the list of offered countries, and the Gson type used to parse a country list.
 */
package com.jd.mca.address.widget

import com.google.gson.reflect.TypeToken
import com.jd.mca.address.model.CountryEntity
import com.jd.mca.address.model.DefaultNationEntity
import java.lang.reflect.Type

object AddressCountryEngine {

    /**
     * Copies the Netherlands preset field by field into a CountryEntity. Null ISO, GIS, country
     * code and name become empty strings, and the remaining fields pass through unchanged.
     */
    fun getDefaultCountry(): CountryEntity = DefaultNationEntity.Netherlands.run {
        CountryEntity(
            isoCode = isoCode ?: "",
            gisCode = gisCode ?: "",
            countryCode = countryCode ?: "",
            countryName = countryName ?: "",
            postCodeLength = postCodeLength,
            postCodeTitle = postCodeTitle,
            postCodeNullTip = postCodeNullTip,
            cityTitle = cityTitle,
            cityHint = cityHint,
            houseNumHint = houseNumHint,
            streetHint = streetHint,
            addressTitle = addressTitle,
            flag = flag,
        )
    }

    /**
     * Returns the presets themselves, not CountryEntity copies, in this order with the Netherlands
     * first. Each call builds a new mutable list.
     */
    fun getDefaultCountryList() = arrayListOf(
        DefaultNationEntity.Netherlands,
        DefaultNationEntity.France,
        DefaultNationEntity.Germany,
        DefaultNationEntity.Belgium,
        DefaultNationEntity.Luxembourg,
    )

    /**
     * Gson needs this runtime Type to parse JSON into ArrayList<CountryEntity>, because the
     * element type is erased from a plain class literal.
     */
    val nationListType: Type = object : TypeToken<ArrayList<CountryEntity>>() {}.type

}
