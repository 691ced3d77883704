/*
 * Holds the address form fields for an add-or-update request, and isValid decides whether the
 * request may go out: it requires nonzero latitude and longitude and non-empty name, mobile, area
 * code, zip code and house number.
 */
package com.jd.mca.api.entity

import java.io.Serializable

data class AddressAddOrUpdateParam(
    var id: Long? = null,
    var userName: String,
    var mobile: String = "",
    var mobileAreaCode: String = "31",
    var isoCode: String,
    var nationName: String,
    var provinceName: String,
    var cityName: String,
    var countyName: String,
    var townName: String,
    var houseNum: String,
    var houseNumSuffix: String,
    var zipCode: String,
    var latitude: Double,
    var longitude: Double,
    var forceSave: Int
) : Serializable {

    fun isValid(): Boolean {
        if (latitude == 0.0) return false
        if (longitude == 0.0) return false
        if (userName.isEmpty()) return false
        if (mobile.isEmpty()) return false
        // A non-empty mobile still fails if it is six characters or fewer, e.g. "123456" returns
        // false here.
        if (mobile.length < 7) return false
        if (mobileAreaCode.isEmpty()) return false
        if (zipCode.isEmpty()) return false
        if (houseNum.isEmpty()) return false
        return true
    }
}
