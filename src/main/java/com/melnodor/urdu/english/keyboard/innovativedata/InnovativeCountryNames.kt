package com.melnodor.urdu.english.keyboard.innovativedata

/**
 * countryStatus defaults to empty, so callers may omit it.
 */
data class InnovativeCountryNames (
    var countryName: String,
    var countryCode: String,
    var countryStatus: String="") {

    /**
     * The Java form of the default: bit 4 of mask set means countryStatus is left out (""), as
     * LanguageList writes each entry.
     */
    constructor(countryName: String, countryCode: String, countryStatus: String?, mask: Int, marker: Any?) :
            this(countryName, countryCode, if (mask and 4 != 0) "" else countryStatus!!)
}
