/*
 * Opens the themes screen from the home screen's theme button and checks its solid, gradient and
 * premium tabs, the preview screen's apply path, premium locking, the exit screen's theme tiles,
 * and that the keyboard service draws the chosen theme. The choice is kept in PreferenceStore
 * under selected_theme and selected_theme_fragment. The preview writes these keys, the themes
 * screen reflects them after receiving the preview's result, and keyboardView() builds a fresh
 * input view that reads them. grid() selects a tab and idles before looking up that tab's
 * fragment, and row() needs the row to be laid out.
 */
package com.melnodor.urdu.english.keyboard

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.core.PreferenceStore
import com.google.android.material.tabs.TabLayout
import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository
import com.melnodor.urdu.english.keyboard.innovativemodels.InnovativeThemeModel
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.ExitActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeThemesActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.PreviewThemeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Keyboard themes, from the home screen's theme button. */
class ThemesTest : AppTest() {

    /**
     * Read on each access from the app's preference store, so values the screens save are visible
     * here.
     */
    private val prefs get() = PreferenceStore.PrefsProvider.getInstance(app)

    private fun openThemes(): InnovativeThemesActivity =
        fromHome(R.id.themeButton, InnovativeThemesActivity::class.java).also { idle() }

    /** The grid of tab [tab], after the user has selected that tab. */
    private fun grid(themes: InnovativeThemesActivity, tab: Int): RecyclerView {
        themes.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(tab)!!.select()
        idle()
        // ViewPager2's FragmentStateAdapter tags each fragment "f" followed by its item id, which
        // here is the tab index.
        return themes.supportFragmentManager.findFragmentByTag("f$tab")!!.requireView().findViewById<RecyclerView>(R.id.rcvThemes)!!
    }

    private fun row(grid: RecyclerView, position: Int) = grid.findViewHolderForAdapterPosition(position)!!.itemView

    /** Positions of the rows whose view shows [icon]. */
    private fun showing(grid: RecyclerView, icon: Int): List<Int> = (0 until grid.adapter!!.itemCount).filter {
        // A row without the icon view gives null, which counts as not showing.
        row(grid, it).findViewById<View>(icon)?.visibility == View.VISIBLE
    }

    /**
     * The theme the preview was opened with, read back from its intent extra.
     */
    private fun model(preview: PreviewThemeActivity): InnovativeThemeModel =
        preview.intent.getParcelableExtra("InnovativeThemeModel", InnovativeThemeModel::class.java)!!

    /** The input view the keyboard service makes, in the order the system calls it. */
    private fun keyboardView(): View {
        // Creates the service, calls onInitializeInterface before onCreateInputView as the system
        // does, and destroys the service once the view has been taken.
        val service = Robolectric.buildService(KeyboardInnovativeService::class.java).create()
        return service.get().run { onInitializeInterface(); onCreateInputView() }.also { service.destroy() }
    }

    @Test
    fun eachTabListsItsThemesWithTheSelectedOneMarked() {
        // Theme 3 of the gradient fragment must mark only gradient row 3. The same id in the solid
        // and premium tabs must stay unmarked.
        prefs.saveInt(3, "selected_theme")
        prefs.saveString("selected_theme_fragment", "Gradient_Image")
        val themes = openThemes()
        // Online, an ad row stands before the fifth theme: 24 solid, 8 gradient and 8 premium themes.
        val solid = grid(themes, 0)
        // 25 rows are 24 solid themes plus one ad row. Likewise, 9 gradient rows are 8 themes plus
        // the ad row.
        assertEquals(25, solid.adapter!!.itemCount)
        assertEquals(listOf<Int>(), showing(solid, R.id.imgSelectedIcon))
        val gradient = grid(themes, 1)
        assertEquals(9, gradient.adapter!!.itemCount)
        assertEquals(listOf(3), showing(gradient, R.id.imgSelectedIcon))
        val premium = grid(themes, 2)
        assertEquals(listOf<Int>(), showing(premium, R.id.imgSelectedIcon))
        // Premium themes are locked until a rewarded ad unlocks them.
        assertEquals(listOf(0, 1, 2, 3, 5, 6, 7, 8), showing(premium, R.id.imgPremiumIcon))
    }

    @Test
    fun applyingAPreviewedThemeSelectsItAndTheKeyboardDrawsInIt() {
        val themes = openThemes()
        val solid = grid(themes, 0)
        row(solid, 2).performClick()
        val preview = follow(PreviewThemeActivity::class.java).get()
        val theme = model(preview)
        assertEquals(2, theme.themeId)
        // The preview must show the theme's background colour on its card and its text colour on
        // the key xQ.
        assertEquals(app.getColor(theme.bgColor), preview.findViewById<CardView>(R.id.imageTransparencyCrd)!!.cardBackgroundColor.defaultColor)
        assertEquals(app.getColor(theme.textColor), preview.binding.includedLayout.xQ.currentTextColor)

        preview.findViewById<Button>(R.id.btnApply)!!.performClick()
        idle()
        assertEquals(2, prefs.getSelectedTheme())
        assertEquals("Solid_Theme", prefs.getStringOrDefault("selected_theme_fragment", ""))
        // Back after apply must finish with RESULT_OK and themeSelected set to true. Handing that
        // result to the themes screen makes it move the mark to row 2.
        preview.onBackPressedDispatcher.onBackPressed()
        val result = shadowOf(preview)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertTrue(result.resultIntent.getBooleanExtra("themeSelected", false))
        shadowOf(themes).receiveResult(preview.intent, result.resultCode, result.resultIntent)
        idle()
        assertEquals(listOf(2), showing(solid, R.id.imgSelectedIcon))

        val board = keyboardView().findViewById<View>(R.id.mainLayout)!!
        // A solid theme's bgColor is a colour resource, so the keyboard background is a
        // ColorDrawable of that colour.
        assertEquals(app.getColor(theme.bgColor), (board.background as ColorDrawable).color)
    }

    @Test
    fun aLockedPremiumThemeWantsARewardedAdAndWithoutOneStaysLocked() {
        val themes = openThemes()
        val premium = grid(themes, 2)
        row(premium, 0).performClick()
        val preview = follow(PreviewThemeActivity::class.java).get()
        val apply = preview.findViewById<Button>(R.id.btnApply)!!
        // A locked premium theme's apply button reads watch_video_ad.
        assertEquals(app.getString(R.string.watch_video_ad), apply.text.toString())
        apply.performClick()
        idle()
        assertEquals("Sorry no Video Ad is Available to show.", ShadowToast.getTextOfLatestToast())
        // With no rewarded ad, apply only toasts. The fragment stays Solid_Theme and
        // Premium_theme0 stays true; both defaults are chosen so that an unset key also passes.
        assertEquals("Solid_Theme", prefs.getStringOrDefault("selected_theme_fragment", "Solid_Theme"))
        assertTrue(prefs.getBoolean("Premium_theme0", true))
    }

    @Test
    fun theExitScreensThemeTilesOpenThePreviewAndExploreOpensTheThemes() {
        val main = home()
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        var exit = follow(ExitActivity::class.java).get()
        idle()
        val tiles = exit.findViewById<RecyclerView>(R.id.rcvThemes)!!
        // The exit screen lists 12 theme tiles. A tile opens the preview flagged fromExit and
        // finishes the exit screen.
        assertEquals(12, tiles.adapter!!.itemCount)
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val preview = follow(PreviewThemeActivity::class.java).get()
        assertTrue(preview.intent.getBooleanExtra("fromExit", false))
        assertTrue(exit.isFinishing)

        main.onBackPressedDispatcher.onBackPressed()
        idle()
        exit = follow(ExitActivity::class.java).get()
        exit.findViewById<View>(R.id.btnExplore)!!.performClick()
        // Explore opens the themes screen and also finishes the exit screen.
        follow(InnovativeThemesActivity::class.java)
        assertTrue(exit.isFinishing)
    }

    @Test
    fun theSelectedThemeOpensAsAlreadyAppliedWithoutApply() {
        val themes = openThemes()
        row(grid(themes, 0), 0).performClick()
        val preview = follow(PreviewThemeActivity::class.java).get()
        // With no theme saved, row 0 of the solid tab opens as the applied theme, so the preview
        // shows the search bar in place of apply.
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.searchBar)!!.visibility)
        assertEquals(View.GONE, preview.findViewById<View>(R.id.btnApply)!!.visibility)
    }

    @Test
    fun theKeyboardDrawsEveryListedThemeInItsOwnArt() {
        val repository = KoinJavaComponent.get<InnovativeDataRepository>(InnovativeDataRepository::class.java)
        // Walks every listed theme. setSelectedThemePref saves it before each fresh keyboard view
        // is built.
        for (theme in repository.themeList + repository.gradientList + repository.premiumList) {
            repository.setSelectedThemePref(theme)
            val board = keyboardView().findViewById<View>(R.id.mainLayout)!!.background
            if (theme.themeFragment == "Solid_Theme") {
                // Solid themes are drawn as a ColorDrawable of bgColor. theme.toString() names the
                // failing theme.
                assertEquals(theme.toString(), app.getColor(theme.bgColor), (board as ColorDrawable).color)
            } else {
                // Other themes draw a drawable created from the bgColor resource id, checked
                // through the drawable's shadow.
                assertEquals(theme.toString(), theme.bgColor, shadowOf(board).createdFromResId)
            }
        }
    }
}
