/*
 * Holds per-country address settings for nine countries. Each constant bundles a GIS code, an ISO
 * code, English and Chinese names, a postcode length, string resource ids for the address labels,
 * hints and empty-postcode tip, an optional flag drawable and a country code string. Callers pick
 * a constant through getCountry with a GIS code or through getCountryEntity with an ISO code, then
 * read its fields. Both lookups compare against the fixed codes, and any code that is not listed
 * resolves to Netherlands.
 */
package com.jd.mca.address.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jd.mca.R

/**
 * Arguments are positional, so every constant must list them in this order. flag is the only
 * parameter with a default (0, meaning no drawable), and the constants that omit it (Italy, Spain,
 * Hungary, Austria) pass countryCode by name. Italy, Spain, Luxembourg and Hungary reuse the _fr
 * string resources and Austria the _de ones, so editing those strings changes their labels too.
 * postCodeLength is 6 for Netherlands, 5 for France, Germany, Italy and Spain, and 4 for Belgium,
 * Luxembourg, Hungary and Austria.
 */
enum class DefaultNationEntity(
    val gisCode: String,
    val isoCode: String,
    val countryName: String,
    val countryCNName: String,
    val postCodeLength: Int,
    @StringRes val postCodeTitle: Int,
    @StringRes val postCodeNullTip: Int,
    @StringRes val cityTitle: Int,
    @StringRes val cityHint: Int,
    @StringRes val houseNumHint: Int,
    @StringRes val streetHint: Int,
    @StringRes val addressTitle: Int,
    @DrawableRes val flag: Int = 0,
    val countryCode: String
) {
    //荷兰
    Netherlands(
        "53423",
        "NL",
        "Netherlands",
        "荷兰",
        6,
        R.string.address_post_code_nl,
        R.string.address_post_code_null_tip_nl,
        R.string.address_city_text_nl,
        R.string.address_city_hint_nl,
        R.string.address_house_num_hint_nl,
        R.string.address_street_hint_nl,
        R.string.address_user_address_nl,
        R.drawable.icon_country_flag_nl,
        "31"
    ),

    //法国
    France(
        "53398",
        "FR",
        "France",
        "法国",
        5,
        R.string.address_post_code_fr,
        R.string.address_post_code_null_tip_fr,
        R.string.address_city_text_fr,
        R.string.address_city_hint_fr,
        R.string.address_house_num_hint_fr,
        R.string.address_street_hint_fr,
        R.string.address_user_address_fr,
        R.drawable.icon_country_flag_fr,
        "33"
    ),

    //德国
    Germany(
        "53389",
        "DE",
        "Germany",
        "德国",
        5,
        R.string.address_post_code_de,
        R.string.address_post_code_null_tip_de,
        R.string.address_city_text_de,
        R.string.address_city_hint_de,
        R.string.address_house_num_hint_de,
        R.string.address_street_hint_de,
        R.string.address_user_address_de,
        R.drawable.icon_country_flag_de,
        "49"
    ),

    //比利时
    Belgium(
        "53367",
        "BE",
        "Belgium",
        "比利时",
        4,
        R.string.address_post_code_be,
        R.string.address_post_code_null_tip_be,
        R.string.address_city_text_be,
        R.string.address_city_hint_be,
        R.string.address_house_num_hint_be,
        R.string.address_street_hint_be,
        R.string.address_user_address_be,
        R.drawable.icon_country_flag_be,
        "32"
    ),
    //意大利
    Italy(
        "53475",
        "IT",
        "Italy",
        "意大利",
        5,
        R.string.address_post_code_fr,
        R.string.address_post_code_null_tip_fr,
        R.string.address_city_text_fr,
        R.string.address_city_hint_fr,
        R.string.address_house_num_hint_fr,
        R.string.address_street_hint_fr,
        R.string.address_user_address_fr,
        countryCode = "39"
    ),
    //西班牙
    Spain(
        "53452",
        "ES",
        "Spain",
        "西班牙",
        5,
        R.string.address_post_code_fr,
        R.string.address_post_code_null_tip_fr,
        R.string.address_city_text_fr,
        R.string.address_city_hint_fr,
        R.string.address_house_num_hint_fr,
        R.string.address_street_hint_fr,
        R.string.address_user_address_fr,
        countryCode = "34"
    ),
    //卢森堡
    Luxembourg(
        "53491",
        "LU",
        "Luxembourg",
        "卢森堡",
        4,
        R.string.address_post_code_fr,
        R.string.address_post_code_null_tip_fr,
        R.string.address_city_text_fr,
        R.string.address_city_hint_fr,
        R.string.address_house_num_hint_fr,
        R.string.address_street_hint_fr,
        R.string.address_user_address_fr,
        R.drawable.icon_country_flag_lu,
        "352"
    ),
    //匈牙利
    Hungary(
        "53465",
        "HU",
        "Hungary",
        "匈牙利",
        4,
        R.string.address_post_code_fr,
        R.string.address_post_code_null_tip_fr,
        R.string.address_city_text_fr,
        R.string.address_city_hint_fr,
        R.string.address_house_num_hint_fr,
        R.string.address_street_hint_fr,
        R.string.address_user_address_fr,
        countryCode = "36"
    ),
    //奥地利
    Austria(
        "53346",
        "AT",
        "Austria",
        "奥地利",
        4,
        R.string.address_post_code_de,
        R.string.address_post_code_null_tip_de,
        R.string.address_city_text_de,
        R.string.address_city_hint_de,
        R.string.address_house_num_hint_de,
        R.string.address_street_hint_de,
        R.string.address_user_address_de,
        countryCode = "43"
    );

    /**
     * Because every gisCode is distinct, this is true only for Netherlands. An unknown code passed
     * to getCountry or getCountryEntity returns Netherlands, so isNl on that result is also true.
     */
    fun isNl(): Boolean = gisCode == Netherlands.gisCode

    companion object{
        /**
         * Matches gisCode exactly against each constant's code. Netherlands ("53423") has no
         * branch and is reached through else, as are empty or unlisted codes, so the result is
         * never null. For example, "53389" gives Germany and "00000" gives Netherlands.
         */
        fun getCountry(gisCode: String): DefaultNationEntity {
            return when(gisCode){
                France.gisCode -> France
                Germany.gisCode -> Germany
                Belgium.gisCode -> Belgium
                Italy.gisCode -> Italy
                Spain.gisCode -> Spain
                Luxembourg.gisCode -> Luxembourg
                Hungary.gisCode -> Hungary
                Austria.gisCode -> Austria
                else -> Netherlands
            }
        }
        /**
         * Uses the same fallback as getCountry but keys on the two-letter isoCode with
         * case-sensitive matching, so "FR" gives France while "fr" or "NL" give Netherlands. A new
         * constant needs a branch in both lookups.
         */
        fun getCountryEntity(isoCode: String): DefaultNationEntity {
            return when(isoCode){
                France.isoCode -> France
                Germany.isoCode -> Germany
                Belgium.isoCode -> Belgium
                Italy.isoCode -> Italy
                Spain.isoCode -> Spain
                Luxembourg.isoCode -> Luxembourg
                Hungary.isoCode -> Hungary
                Austria.isoCode -> Austria
                else -> Netherlands
            }
        }
    }

}
