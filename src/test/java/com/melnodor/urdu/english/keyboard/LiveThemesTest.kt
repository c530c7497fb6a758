/*
 * Robolectric tests of the live theme and wallpaper screens, run against a local PixabayServer
 * that serves the files under stubs/pixabay on the port taken from the app's base URL. Each test
 * reaches a screen from home and drives it by clicks, search queries, connectivity changes or
 * bottom-navigation selections. It then reads the resulting RecyclerView adapters, view
 * visibilities, preferences, toasts, wallpaper bitmaps or content-resolver inserts. The server is
 * started before and stopped after every test, and some tests stop it midway to make loads fail.
 * startServer replaces the field, so the after-hook stops whichever instance is current.
 */
package com.melnodor.urdu.english.keyboard

import android.app.WallpaperManager
import android.app.WallpaperManager.FLAG_LOCK
import android.app.WallpaperManager.FLAG_SYSTEM
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.PixabayAdapter
import app.adapters2.ThemeBackgroundAdapter
import app.adapters2.WallpaperAdapter
import app.core.PreferenceStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeAppConstantsKt
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.ThemeBackgroundTable
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.CroopingActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.ImageTransparecyActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.LiveThemeActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.WallpaperView
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.WallpapersActivity
import java.io.File
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import pixabay.PixabayServer

class LiveThemesTest : AppTest() {

    /** The colour of the placeholder roses.png (stubs/pixabay). */
    private val roses = 0xFFC62828.toInt()

    /**
     * Null until the first start, and reassigned by each startServer call, so it holds the most
     * recent instance.
     */
    private var server: PixabayServer? = null

    /** The Pixabay stand-in, on the port of the app's setting. */
    private fun startServer() {
        // URI(...).port takes the port out of the app's base URL, so requests the app builds from
        // that URL reach this server; whatever start() returns is kept so it can be stopped later.
        server = PixabayServer(URI(InnovativeAppConstantsKt.baseUrl).port, File("stubs/pixabay")).start()
    }

    /**
     * Runs before every test, so each test begins with the server up.
     */
    @Before
    fun serve() = startServer()

    @After
    fun stopServer() {
        // Runs even when a test already stopped the server midway, or stopped and restarted it; in
        // that case it stops the restarted instance.
        server?.stop()
    }

    /** Home screen, then the live theme button; follows the started screen. */
    private fun openLiveThemes(): LiveThemeActivity =
        fromHome(R.id.liveThemeButton, LiveThemeActivity::class.java, ms = 2000).also { idle(2000) }

    /**
     * Reduces each adapter item to the file name after the last '/' of its preview URL, e.g. a URL
     * ending in /forest.png gives forest.png, so assertions don't depend on host or port. The
     * casts throw if the adapter or an item has another type, and a null previewURL throws.
     */
    private fun shownImages(activity: LiveThemeActivity): List<String> {
        val adapter = activity.requireViewById<RecyclerView>(R.id.rcvWallpapers).adapter as PixabayAdapter
        return adapter.items.map { (it as PixabayAdapter.PixabayItem).image.previewURL!!.substringAfterLast('/') }
    }

    @Test
    fun categoriesShowAndChoosingOneListsItsImages() {
        val activity = openLiveThemes()
        val chips = activity.requireViewById<RecyclerView>(R.id.rcvCatagories)
        // The adapter holds 17 categories and the first bound chip reads Nature; before any click
        // the grid already holds that category's three images.
        assertEquals(17, chips.adapter!!.itemCount)
        assertEquals("Nature", chips.getChildAt(0).requireViewById<TextView>(R.id.text).text.toString())
        assertEquals(listOf("forest.png", "sky.png", "flowers.png"), shownImages(activity))
        // getChildAt counts laid-out views, which line up with adapter positions only while the
        // chip list is unscrolled; child 3 is the category whose only image is roses.png.
        chips.getChildAt(3).performClick()
        idle(2000)
        assertEquals(listOf("roses.png"), shownImages(activity))
        // The toolbar's search box: a submitted word lists its images.
        val search = activity.binding.toolbar.menu.findItem(R.id.action_search)
        // The action view exists only once the item is expanded; setQuery with submit true takes
        // the submit path rather than a mere text change.
        search.expandActionView()
        (search.actionView as SearchView).setQuery("dog", true)
        idle(2000)
        assertEquals(listOf("dog.png"), shownImages(activity))
    }

    /** [network] becomes Wi-Fi with internet. */
    private fun internet(cm: ConnectivityManager, network: Network) {
        // Fresh capabilities with Wi-Fi transport and the INTERNET capability, attached only to
        // the given network on the shadow ConnectivityManager.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(network, caps)
    }

    @Test
    fun openedWithInternetListsTheFirstCategory() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Marks the active network online before the screen opens, so the first category's search
        // starts on a connected device.
        internet(cm, cm.activeNetwork!!)
        assertEquals(listOf("forest.png", "sky.png", "flowers.png"), shownImages(openLiveThemes()))
    }

    @Test
    fun offlineShowsTheOfflineViewAndSearchesAgainOnceOnline() {
        val activity = openLiveThemes()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Captured while still active, so the same Network object can be given capabilities again
        // when connectivity returns.
        val network = cm.activeNetwork!!
        // The network goes: no active network, and the server can't be reached.
        shadowOf(cm).setDefaultNetworkActive(false)
        server!!.stop()
        // Child 2 is the category that lists flowers.png and roses.png once online; its search now
        // fails and decides which layouts show.
        activity.requireViewById<RecyclerView>(R.id.rcvCatagories).getChildAt(2).performClick()
        idle(2000)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.noInternetLayout).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.dataLayout).visibility)
        // It comes back: an active Wi-Fi network with internet, and Android's broadcast.
        startServer()
        internet(cm, network)
        // Capabilities and the active flag are set before the broadcast, so whatever the receiver
        // checks already reads online.
        shadowOf(cm).setDefaultNetworkActive(true)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle(2000)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.noInternetLayout).visibility)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.dataLayout).visibility)
        // The repeated search uses the category chosen while offline, not the first one:
        // flowers.png and roses.png rather than forest, sky and flowers.
        assertEquals(listOf("flowers.png", "roses.png"), shownImages(activity))
    }

    @Test
    fun tappingAnImageSetsItAsTheKeyboardBackgroundAndSavesIt() {
        val activity = openLiveThemes()
        // Child 1 is sky.png, the second of the first category's three images.
        val card = activity.requireViewById<RecyclerView>(R.id.rcvWallpapers).getChildAt(1)
        assertTrue(card.isEnabled)
        card.performClick()
        idle(2000)
        // Each step follows the next started activity: the card leads to cropping, Apply leads to
        // transparency, and Save writes the two preferences read below.
        val crop = follow(CroopingActivity::class.java).get()
        idle()
        crop.requireViewById<View>(R.id.applyButton).performClick()
        idle(2000)
        val transparency = follow(ImageTransparecyActivity::class.java).get()
        idle()
        transparency.requireViewById<View>(R.id.btnSave).performClick()
        idle(2000)
        val prefs = PreferenceStore.PrefsProvider.getInstance(app)
        assertEquals("Image_Theme", prefs.getString("selected_theme_fragment"))
        val uri = prefs.getString("selected_image_uri")!!
        activity.requireViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.savedThemesNav
        idle(2000)
        // The stored URI must be the one and only entry in the saved-themes grid, which ties the
        // preference to the saved background row.
        assertEquals(listOf(uri), savedThemes(activity))
    }

    private fun savedThemes(activity: LiveThemeActivity): List<String?> {
        val adapter = activity.requireViewById<RecyclerView>(R.id.rcvImportedThemes).adapter as ThemeBackgroundAdapter
        // theme may be null, so a ThemeItem without one shows up as a null entry instead of being
        // dropped.
        return adapter.items.map { (it as ThemeBackgroundAdapter.ThemeItem).theme?.uri }
    }

    @Test
    fun savedThemesListNewestFirstAndChoosingOneAppliesIt() {
        val activity = openLiveThemes()
        activity.requireViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.savedThemesNav
        idle(2000)
        val noTheme = activity.requireViewById<View>(R.id.tvNoTheme)
        // With no saved backgrounds yet, the empty text shows first.
        assertEquals(View.VISIBLE, noTheme.visibility)
        val repository = GlobalContext.get().get<InnovativeDataRepository>()
        for (name in listOf("first", "second", "third")) {
            // Rows go in one at a time with id 0 and an idle between them; the open tab updates
            // without being reselected.
            repository.insertBackgeoundImage(ThemeBackgroundTable(0, "file:///themes/$name.png"))
            idle(2000)
        }
        assertEquals(View.GONE, noTheme.visibility)
        // Newest first: the third insert heads the list and the first insert ends it.
        assertEquals(listOf("third", "second", "first").map { "file:///themes/$it.png" }, savedThemes(activity))
        val grid = activity.requireViewById<RecyclerView>(R.id.rcvImportedThemes)
        // Under that order child 1 is second.png.
        grid.getChildAt(1).performClick()
        idle()
        val prefs = PreferenceStore.PrefsProvider.getInstance(app)
        assertEquals("Image_Theme", prefs.getString("selected_theme_fragment"))
        assertEquals("file:///themes/second.png", prefs.getString("selected_image_uri"))
        // The expected text ends in two spaces, which the comparison matches exactly.
        assertEquals("Theme Selected  ", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, grid.getChildAt(1).requireViewById<View>(R.id.imgSelectedIcon).visibility)
        // Only the chosen card shows the selected icon; child 0, third.png, keeps it hidden.
        assertEquals(View.GONE, grid.getChildAt(0).requireViewById<View>(R.id.imgSelectedIcon).visibility)
    }

    @Test
    fun wallpapersOpenInWallpaperViewAndItsActionsSetOrSaveThem() {
        val wallpapers = fromHome(R.id.wallpaperButton, WallpapersActivity::class.java)
        idle(2000)
        val grid = wallpapers.requireViewById<RecyclerView>(R.id.rcvWallpapers)
        val adapter = grid.adapter as WallpaperAdapter
        // This screen's list differs from the live theme grid: roses.png comes third, so child 2
        // below opens it.
        assertEquals(listOf("forest.png", "sky.png", "roses.png"),
            adapter.items.map { (it as WallpaperAdapter.WallpaperItem).image.previewURL!!.substringAfterLast('/') })
        grid.getChildAt(2).performClick()
        idle()
        val view = follow(WallpaperView::class.java).get()
        idle(2000)
        val manager = WallpaperManager.getInstance(app)
        // Each sheet action, on home and lock screens that start out black.
        for ((button, screens) in listOf(R.id.btnSetWallpaper to listOf(FLAG_SYSTEM), R.id.btnSetLockScreen to listOf(FLAG_LOCK),
                R.id.btnBoth to listOf(FLAG_SYSTEM, FLAG_LOCK))) {
            // Both screens are reset to a 1x1 black bitmap before every action, so a screen set in
            // an earlier pass can't satisfy a later check; e.g. after btnSetLockScreen the home
            // screen must still read black.
            manager.setBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) },
                null, true, FLAG_SYSTEM or FLAG_LOCK)
            // The viewer's btnSetWallpaper opens the sheet; the button of that pass is then looked
            // up in the sheet dialog, where btnSetWallpaper means the home screen only.
            view.requireViewById<View>(R.id.btnSetWallpaper).performClick()
            idle()
            ShadowDialog.getLatestDialog().requireViewById<View>(button).performClick()
            idle(2000)
            for (screen in listOf(FLAG_SYSTEM, FLAG_LOCK)) {
                // Pixel (0,0) is compared: the roses colour on each screen the action names, black
                // on the other.
                assertEquals(if (screen in screens) roses else Color.BLACK, shadowOf(manager).getBitmap(screen)!!.getPixel(0, 0))
            }
        }
        view.requireViewById<View>(R.id.btnSetWallpaper).performClick()
        idle()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btnSaveToMedia).performClick()
        idle(2000)
        assertEquals("Wallpaper saved to gallery", ShadowToast.getTextOfLatestToast())
        // The latest content-resolver insert is the gallery save: it targets the external images
        // URI, with a display name starting Wallpaper_.
        val insert = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertTrue(insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("Wallpaper_"))
    }

    @Test
    fun popularImagesTakeTheWholeRow() {
        val activity = openLiveThemes()
        val grid = activity.requireViewById<RecyclerView>(R.id.rcvWallpapers)
        // Sizes are read by adapter position; with the view counts below, the most-viewed image
        // gets 2 and the other two get 1.
        val spans = (grid.layoutManager as GridLayoutManager).spanSizeLookup
        // forest.png has 12500 views, sky.png 8200, flowers.png 4300.
        assertEquals(listOf(2, 1, 1), (0..2).map { spans.getSpanSize(it) })
    }

    @Test
    fun aSearchWithoutImagesShowsTheEmptyView() {
        val activity = openLiveThemes()
        val chips = activity.requireViewById<RecyclerView>(R.id.rcvCatagories)
        val noData = activity.requireViewById<View>(R.id.noDataFound)
        // "Music": no image has that tag.
        chips.scrollToPosition(6)
        idle()
        (0 until chips.childCount).map { chips.getChildAt(it) }
            .first { it.requireViewById<TextView>(R.id.text).text.toString() == "Music" }.performClick()
        idle(2000)
        assertEquals(View.VISIBLE, noData.visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.rcvWallpapers).visibility)
        // Online, but the server can't be reached.
        server!!.stop()
        // Chip 0 is Nature, which has images, so the empty view now comes from the failed request
        // rather than from an empty result.
        chips.getChildAt(0).performClick()
        idle(2000)
        assertEquals(View.VISIBLE, noData.visibility)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error "))
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.noInternetLayout).visibility)
        // The wallpapers screen likewise.
        val wallpapers = launch(WallpapersActivity::class.java).get()
        idle(2000)
        assertEquals(View.VISIBLE, wallpapers.requireViewById<View>(R.id.tvNoData).visibility)
        assertEquals(View.GONE, wallpapers.requireViewById<View>(R.id.rcvWallpapers).visibility)
    }
}
