package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import android.widget.Toast
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.ThemeBackgroundTable

/**
 * BackgroundActivity's interstitial callback: applies the tapped imported image as the keyboard
 * background (fragment "Image_Theme" + its uri) and refreshes the list's selected tick.
 */
class ThemeSelectionAction(
    val background: ThemeBackgroundTable,
    val activity: BackgroundActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.repository.saveImageThemeUri(background.uri)
        Toast.makeText(activity, "Theme Selected  ", Toast.LENGTH_SHORT).show()
        activity.themesAdapter.notifyDataSetChanged()
    }
}
