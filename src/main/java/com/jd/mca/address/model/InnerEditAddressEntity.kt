/*
 * Holds the titles, hints, button label and current values for an address editing form in one data
 * class, which gives equality, hashing and copy based on every constructor field.
 */
package com.jd.mca.address.model

/**
 * Fields declared var can change after construction, while val fields change only through copy.
 * The edit flags are strings: they default to "0" for street, country, city and province, and to
 * "1" for the other street and house number. cityColor has no default, so every caller must pass
 * it.
 */
data class InnerEditAddressEntity(
    val nameTitle: String,
    val firstNameHint: String,
    val middleNameHint: String,
    val secondNameHint: String,
    val phoneTitle: String,
    val phoneHint: String,
    var houseHint: String,
    val houseSuffixHint: String,
    var zipCodeTitle: String,
    val streetTitle: String,
    val countryTitle: String,
    var cityTitle: String,
    val provinceTitle: String,
    var preferred: Int = 0,
    val button: String,
    var street: String = "",
    var streetHint: String = "",
    var editableStreet: String = "0",
    var country: String = "",
    val editableCountry: String = "0",
    var city: String = "",
    var cityNameHint: String = "",
    var cityColor: Int,
    var otherCityHint: String = "",
    var editableCity: String = "0",
    var province: String = "",
    val editableProvince: String = "0",
    val otherStreet: String = "",
    var otherStreetTitle: String = "",
    var otherStreetHint: String = "",
    val otherEditableStreet: String = "1",

    val otherHouseNum: String = "",
    val otherEditableHouseNum: String = "1",
    val otherProvinceTitle: String,
    val bgType: String = "1",

    )
