/*
 * Bundles a theme's integer values for background, key kinds, text color and top layer, plus a
 * fragment name and a selected flag, made parcelable by @Parcelize.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InnovativeThemeModel(
    var themeId: Int,
    var bgColor: Int,
    var buttonBackGround: Int,
    var languageBtn: Int,
    var funKey: Int,
    var returnKey: Int,
    var spaceKey: Int,
    var textColor: Int,
    var topLayer: Int,
    var themeFragment: String,
    var isSelected: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
