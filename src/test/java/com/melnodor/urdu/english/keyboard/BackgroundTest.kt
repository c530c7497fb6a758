/*
 * Drives the keyboard-background screen end to end under Robolectric with native graphics, so real
 * PNG files are written, decoded and drawn. Backgrounds are seeded straight into the Koin-provided
 * repository with store. The screen is then opened from the home screen and read back through its
 * RecyclerView. importAndAllow and pick replay the storage dialog and then the gallery result, in
 * that order, because pick expects the picker intent that the Allow tap started. The tests cover
 * cropping and saving with transparency, applying a listed background to a freshly built keyboard
 * service, a refused storage permission and the crop panel's back handling.
 */
package com.melnodor.urdu.english.keyboard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.PreferenceStore
import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.ThemeBackgroundTable
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.BackgroundActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.ImageTransparecyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Custom keyboard backgrounds, from the home screen's background button. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundTest : AppTest() {

    /**
     * A getter, so each use asks Koin again instead of holding one instance in the test object.
     */
    private val repository get() = KoinJavaComponent.get<InnovativeDataRepository>(InnovativeDataRepository::class.java)
    /**
     * Also a getter: the preference store is looked up on every read.
     */
    private val prefs get() = PreferenceStore.PrefsProvider.getInstance(app)

    /** BackgroundActivity from the home screen, once it lists the [count] stored backgrounds. */
    private fun openBackgrounds(count: Int = 0): BackgroundActivity =
        fromHome(R.id.backgroundButton, BackgroundActivity::class.java).also { screen ->
            waitFor("$count backgrounds listed") { listed(screen) == count && screen.findViewById<View>(R.id.tvNoTheme)!!.visibility == if (count == 0) View.VISIBLE else View.GONE }
            // The wait above needs both the item count and the no-theme text to match: visible for
            // a count of 0, gone for any other count. The extra idle lets queued work run before a
            // test touches the rows.
            idle()
        }

    /**
     * Counts adapter items, not laid-out children, so rows off screen count too; the double bang
     * throws if the list has no adapter yet.
     */
    private fun listed(screen: BackgroundActivity) = screen.findViewById<RecyclerView>(R.id.rcvImportedThemes)!!.adapter!!.itemCount

    /** A small PNG of one [color] in the user's gallery. */
    private fun photo(name: String = "photo.png", color: Int = Color.RED): Uri {
        // Written to the cache directory and handed back as a file URI, which is what pick passes
        // as the gallery's result data.
        val file = File(app.cacheDir, name)
        // The bitmap is 40 by 20 pixels, all of one color, so any pixel read later, whether (0, 0)
        // or the center, has that color.
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        // PNG at quality 100; use closes the stream even when compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Import, then Allow in the app's storage dialog. */
    private fun importAndAllow(screen: BackgroundActivity) {
        // The import card first opens the app's own dialog; only its Allow button goes on to the
        // permission request or the gallery.
        screen.findViewById<View>(R.id.crdImportImage)!!.performClick()
        idle()
        // Takes the newest dialog, which is the one the import tap just showed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAllow)!!.performClick()
        idle()
    }

    /** The user picks [photo] in the gallery the app opened. */
    private fun pick(screen: BackgroundActivity, photo: Uri?, result: Int = Activity.RESULT_OK) {
        // The gallery intent must be the next one started; any other start in between fails the
        // action check.
        val picker = nextStarted()!!
        assertEquals(Intent.ACTION_PICK, picker.action)
        // Answers that intent as the gallery would, with the photo as data; a null photo with
        // RESULT_CANCELED models backing out of the gallery.
        shadowOf(screen).receiveResult(picker, result, Intent().setData(photo))
        idle()
    }

    /** The stored backgrounds, once there are [count] of them. */
    private fun rows(count: Int): List<ThemeBackgroundTable> {
        // Set by the LiveData observer; stays null until the first emission.
        var rows: List<ThemeBackgroundTable>? = null
        // observeForever needs no lifecycle owner, so each change to the table replaces rows with
        // the latest list.
        repository.getBackgeoundImage().observeForever { rows = it }
        // Returns only once the table holds exactly count rows; for example, one insert into an
        // empty table is awaited with rows(1).
        waitFor("$count backgrounds stored") { rows?.size == count }
        return rows!!
    }

    private fun store(photo: Uri, count: Int) {
        // The row is inserted directly, and the wait that follows makes sure it exists before the
        // screen is opened.
        repository.insertBackgeoundImage(ThemeBackgroundTable(0, photo.toString()))
        rows(count)
    }

    /**
     * Gives the adapter positions whose row shows the selected icon; for example, listOf(1) when
     * only the second row is ticked. Every position needs a bound view holder, or the double bang
     * throws.
     */
    private fun ticked(list: RecyclerView): List<Int> = (0 until list.adapter!!.itemCount).filter {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.imgSelectedIcon)?.visibility == View.VISIBLE
    }

    /**
     * One older background is stored first, so the new one's place can be checked: it is the last
     * row in the repository but position 0 on screen, and the only ticked row.
     */
    @Test
    fun aPickedPhotoIsCroppedMadeTransparentSavedAndListedFirst() {
        store(photo("older.png"), 1)
        val screen = openBackgrounds(1)
        // Granting the permission before the import makes Allow go straight on to the gallery
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        importAndAllow(screen)
        pick(screen, photo())
        // A picked photo opens the crop panel on this same screen; Next leads on from there.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.imgCroping)!!.visibility)
        screen.findViewById<View>(R.id.btnNext)!!.performClick()
        idle()

        // Next starts ImageTransparecyActivity; follow builds the started screen so its views can
        // be used.
        val transparency = follow(ImageTransparecyActivity::class.java).get()
        // Progress 100 is the value the later check expects as the alpha of pixel (0, 0).
        transparency.findViewById<SeekBar>(R.id.seekBar)!!.progress = 100
        transparency.findViewById<View>(R.id.btnSave)!!.performClick()
        idle()
        // Saving finishes the transparency screen.
        assertTrue(transparency.isFinishing)

        // single() also asserts that exactly one file was written under SelectedThemes.
        val saved = File(app.filesDir, "SelectedThemes").listFiles()!!.single()
        assertEquals(100, Color.alpha(BitmapFactory.decodeFile(saved.path).getPixel(0, 0)))
        // In repository order the new row comes last, and its URI ends with the saved file's name.
        assertTrue(rows(2).last().uri.endsWith(saved.name))
        val list = screen.findViewById<RecyclerView>(R.id.rcvImportedThemes)!!
        waitFor("2 backgrounds listed") { listed(screen) == 2 }
        idle()
        // The newest background is listed first and is the only one ticked.
        assertEquals(listOf(0), ticked(list))
    }

    @Test
    fun choosingAListedBackgroundAppliesItToTheKeyboard() {
        // The blue photo is stored first, so it is listed second: tapping position 1 must select
        // first.png.
        val first = photo("first.png", Color.BLUE)
        store(first, 1)
        store(photo("second.png"), 2)
        val screen = openBackgrounds(2)
        val list = screen.findViewById<RecyclerView>(R.id.rcvImportedThemes)!!
        // Nothing is ticked before the user chooses.
        assertEquals(listOf<Int>(), ticked(list))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // Choosing stores the image theme name and the chosen row's URI in preferences.
        assertEquals("Image_Theme", prefs.getStringOrDefault("selected_theme_fragment", ""))
        assertEquals(first.toString(), prefs.getString("selected_image_uri"))
        assertEquals(listOf(1), ticked(list))

        // The keyboard's input view, shown in a window, draws the chosen photo behind its keys.
        val ime = Robolectric.buildService(KeyboardInnovativeService::class.java).create().get()
        // The service is created directly and asked for its input view, with no editor bound.
        ime.onInitializeInterface()
        val board = ime.onCreateInputView()
        // Making the view an activity's content attaches it to a window, so it is laid out and the
        // background image can load.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(board)
        val behind = board.findViewById<ImageView>(R.id.background_img)!!
        waitFor("the photo behind the keys") { behind.drawable != null }
        val bitmap = (behind.drawable as BitmapDrawable).bitmap
        // The center pixel must be blue, the color of first.png, not red, the color of the other
        // photo.
        assertEquals(Color.BLUE, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
    }

    @Test
    fun refusedStorageAccessAsksAgainWithTheAppsMessage() {
        // No permission is granted here, so Allow leads to the system request.
        val screen = openBackgrounds()
        importAndAllow(screen)
        val first = ShadowDialog.getLatestDialog()
        // With the rationale flag set, a denial shows the app's explanation dialog again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true)
        // This is the request the Allow tap made; answering it with PERMISSION_DENIED replays what
        // the system would return.
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), asked.requestedPermissions.toList())
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        val again = ShadowDialog.getLatestDialog()
        // A new dialog object must be shown, not the first one reused.
        assertNotSame(first, again)
        assertTrue(again.isShowing)
        assertEquals(app.getString(R.string.allow_storage_permission),
            again.findViewById<TextView>(R.id.tvPermissionDescription)!!.text.toString())
        // Only the system's permission prompt was opened, never the gallery.
        val opened = generateSequence { nextStarted() }.map { it.action }.toSet()
        // generateSequence drains the started intents until nextStarted returns null, so the set
        // lists each action once and must hold only the permission request.
        assertEquals(setOf("android.content.pm.action.REQUEST_PERMISSIONS"), opened)
    }

    @Test
    fun theCropPanelOpensOnlyForAPickedPhotoAndBackClosesIt() {
        val screen = openBackgrounds()
        val panel = screen.findViewById<View>(R.id.imgCroping)!!
        // With an empty table, the no-theme text shows.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvNoTheme)!!.visibility)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        importAndAllow(screen)
        // A cancelled gallery pick must leave the crop panel closed.
        pick(screen, null, Activity.RESULT_CANCELED)
        assertEquals(View.GONE, panel.visibility)
        importAndAllow(screen)
        pick(screen, photo())
        assertEquals(View.VISIBLE, panel.visibility)
        // Back while the crop panel is open closes the panel and brings back the body, without
        // finishing the screen.
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, panel.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.bodyContainer)!!.visibility)
        assertFalse(screen.isFinishing)
    }
}
