/*
 * Maps two-letter ISO country codes to English display names for 24 countries. Each constant holds
 * a code and a name. getCountryName looks up a name from a code and returns the Netherlands name
 * whenever no branch matches, so callers always get one of these non-empty names.
 */
package com.jd.mca.address.model

enum class CountryNameEnum(val isoCode: String, val countryName: String) {
    Netherlands("NL", "Netherlands"),
    France("FR", "France"),
    Germany("DE", "Germany"),
    Belgium("BE", "Belgium"),
    Italy("IT", "Italy"),
    Spain("ES", "Spain"),
    Luxembourg("LU", "Luxembourg"),
    Hungary("HU", "Hungary"),
    Austria("AT", "Austria"),
    Croatia("HR", "Croatia"),
    CzechRepublic("CZ", "Czech Republic"),
    Poland("PL", "Poland"),
    Denmark("DK", "Denmark"),
    Ireland("IE", "Ireland"),
    Portugal("PT", "Portugal"),
    Finland("FI", "Finland"),
    Sweden("SE", "Sweden"),
    Bulgaria("BG", "Bulgaria"),
    Romania("RO","Romania"),
    Greece("GR", "Greece"),
    Slovenia("SI","Slovenia"),
    Estonia("EE","Estonia"),
    Lithuania("LT","Lithuania"),
    Latvia("LV","Latvia");
    companion object{
        /**
         * Compares isoCode against each constant's code by exact, case-sensitive string equality,
         * in order. Netherlands has no branch of its own, so "NL" reaches else, just like an
         * unknown, empty or lowercase code. For example, "DE" gives "Germany" but "de" gives
         * "Netherlands". A new constant needs its own branch here, or it will also resolve to
         * "Netherlands".
         */
        fun getCountryName(isoCode:String):String{
            return when (isoCode){
                France.isoCode -> France.countryName
                Germany.isoCode -> Germany.countryName
                Belgium.isoCode -> Belgium.countryName
                Italy.isoCode -> Italy.countryName
                Spain.isoCode -> Spain.countryName
                Luxembourg.isoCode -> Luxembourg.countryName
                Hungary.isoCode -> Hungary.countryName
                Austria.isoCode -> Austria.countryName
                Croatia.isoCode -> Croatia.countryName
                CzechRepublic.isoCode -> CzechRepublic.countryName
                Poland.isoCode -> Poland.countryName
                Denmark.isoCode -> Denmark.countryName
                Ireland.isoCode -> Ireland.countryName
                Portugal.isoCode -> Portugal.countryName
                Finland.isoCode -> Finland.countryName
                Sweden.isoCode -> Sweden.countryName
                Bulgaria.isoCode -> Bulgaria.countryName
                Romania.isoCode -> Romania.countryName
                Greece.isoCode -> Greece.countryName
                Slovenia.isoCode -> Slovenia.countryName
                Estonia.isoCode -> Estonia.countryName
                Lithuania.isoCode -> Lithuania.countryName
                Latvia.isoCode -> Latvia.countryName
                else -> Netherlands.countryName
            }
        }
    }

}
