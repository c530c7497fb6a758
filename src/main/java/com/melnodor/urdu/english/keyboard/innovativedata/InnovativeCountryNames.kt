package com.melnodor.urdu.english.keyboard.innovativedata

/**
 * countryStatus defaults to empty, so callers may omit it.
 */
data class InnovativeCountryNames (
    var countryName: String,
    var countryCode: String,
    var countryStatus: String="")
