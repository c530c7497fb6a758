/*
 * Lists fourteen keyboard theme previews in a RecyclerView and marks the row whose index matches
 * the stored selection. Tapping a row stores its id through b.d(this).h and shows a toast, first
 * showing an interstitial when InterstitialHelper allows one. It then moves the check mark to the
 * tapped row and refreshes the list. The options menu has an item that toggles the soft keyboard
 * so the theme can be tried, and the home arrow closes the screen.
 */
package com.welnofen.urdu.english.view_pro.activities

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnofen.urdu.english.Model_pro.Themes
import com.welnofen.urdu.english.ViewIds
import com.welnofen.urdu.english.ads.ActionHelper
import com.welnofen.urdu.english.ads.InterstitialHelper
import com.welnofen.urdu.english.data_pro.getSelectedThemeKey
import com.welnofen.urdu.english.ui.adapter.ThemesAdapter
import com.melnodor.urdu.english.keyboard.R
import e.c.a.e.b

class ThemesActivity : AppCompatActivity() {

    var themesAdapter: ThemesAdapter? = null
        private set

    /**
     * Read through b.d(this).e with getSelectedThemeKey and compared with each row index to find
     * the checked row.
     */
    private var selected_theme: Int = 0
    val themes = ArrayList<Themes>()

    /**
     * Array order defines the theme ids: the index becomes the id, so a stored id of 3 maps to
     * theme4.
     */
    private val images = intArrayOf(
        R.drawable.theme1,
        R.drawable.theme2,
            R.drawable.theme3,
            R.drawable.theme4,
            R.drawable.theme5,
            R.drawable.theme6,
            R.drawable.theme7,
            R.drawable.theme8,
            R.drawable.theme9,
            R.drawable.theme10,
            R.drawable.theme11,
            R.drawable.theme12,
            R.drawable.theme13,
            R.drawable.theme14)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_themes)
        //Sets up the action bar with a back arrow and title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.custom_keypad)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_white_black_24dp)

        selected_theme = b.d(this).e(getSelectedThemeKey())

        // Builds one Themes row per drawable with id equal to its index. A stored value of 2
        // checks the third row, and a value outside 0 to 13 leaves every row unchecked.
        for (i in images.indices) {
            val theme_row = Themes()
            theme_row.setThemeId(i)
            theme_row.setimage_resouce(images[i])
            theme_row.setBoolean_selected(i == selected_theme)
            themes.add(theme_row)
        }

        // The lambda receives the tapped Themes item and runs all of the selection handling.
        themesAdapter = ThemesAdapter(getString(R.string.native_advance)){
            // Saving the selected theme
            b.d(this).h(getSelectedThemeKey(),
                it.getThemeId()
            )

            // When an interstitial can be shown, it is shown and the toast is handed to
            // ActionHelper.runAction; otherwise the toast shows at once.
            if (InterstitialHelper.canShow) {
                InterstitialHelper.show(this)
                ActionHelper.runAction {
                    Toast.makeText(this, "Theme Selected  ", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "Theme Selected  ", Toast.LENGTH_SHORT).show()
            }

            // making others unchecked
            for (`object` in themes) {
                // Clearing every row before marking the tapped one keeps exactly one row checked,
                // and notifyDataSetChanged then redraws all rows.
                `object`.setBoolean_selected(false)
            }
            // making selected themes as checked
            it.setBoolean_selected(true)

            // refreshing recycler view
            themesAdapter?.notifyDataSetChanged()
        }

        themesAdapter?.setItems(true, themes)

        findViewById<RecyclerView>(ViewIds.rvThemes).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.rvThemes).adapter = themesAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.setting_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.testKeyboard) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the root layout's window token with SHOW_FORCED to toggle the soft keyboard so
            // the chosen theme can be tried on this screen.
            inputMethodManager.toggleSoftInputFromWindow(
                findViewById<RelativeLayout>(ViewIds.rootTheme).applicationWindowToken,
                InputMethodManager.SHOW_FORCED, 0
            )

        }

        if (id == android.R.id.home) {
            finish()
        }

        // Returns true for every item, including ids that are not handled above.
        return true
    }

}
