/*
 * Serializable data class holding one delivery address: recipient names, masked and raw contact
 * details, region codes with their names, door and postal parts, and optional coordinates. Its
 * helper members derive display strings and a default-address filter from those fields.
 */
package com.jd.mca.api.entity

import java.io.Serializable

data class DeliveryAddressEntity(
    val id: Long,
    var isDefault: Int,
    val userName: String?,
    val prefix: String,
    val firstName: String,
    val firstNameMask: String,
    val lastName: String,
    val gender: Int,
    val mobile: String?,
    val mobileMask: String,
    val nation: String,
    val nationName: String,
    val province: String,
    val provinceName: String,
    val city: String,
    val cityName: String,
    val district: String,
    val districtName: String?,
    val town: String?,
    val townName: String?,
    var countyName: String?,
    val doorCode: String,
    val doorLetter: String,
    val doorMask: String,
    val doorEpt: String,
    val postalCode: String,
    val postalLetter: String?,
    val position: String?,
    val address: String,
    val isoCode: String?,
    val gisCode: String,
    val mobileAreaCode: String?,
    val needConfirm: Int?,
    var zipCode: String?,
    var latitude: Double?, //纬度
    var longitude: Double?, //经度
    var title: String?, //标题
    var houseNum: String?, //门牌号
    var houseNumSuffix: String?, //门牌号后缀
    var content: String?,
    val formattedAddress: String?, //格式化地址
) : Serializable {
    /**
     * Values of isDefault other than 0 or 1 return false for every flag.
     */
    fun getVisibility(flag: Int): Boolean {
        // flag 0 matches the default address, any other flag matches a non-default one
        return if (flag == 0) isDefault == 1 else isDefault == 0
    }

    fun getUserNameMask(): String {
        // Only the first name is masked; an empty prefix leaves two spaces between the names.
        return "$firstNameMask $prefix $lastName"
    }

    val displayDoorCode: String
        get() = doorMask ?: ""

    /**
     * No separator is added, so postalCode "1000" with postalLetter "AB" gives "1000AB", and a
     * null letter gives "1000".
     */
    val displayZipCode: String
        get() = postalCode + (postalLetter ?: "")

    /**
     * A null district name becomes an empty string.
     */
    fun getDistrictNameSafety(): String {
        return districtName ?: ""
    }
}
