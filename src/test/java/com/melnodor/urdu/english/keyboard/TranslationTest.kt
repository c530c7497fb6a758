/*
 * Exercises the translation screen's translate, history and favourites tabs, its language
 * selection screen, speech input and output, and the Room tables behind history and favourites.
 * Each test opens the screen from the home screen's Translation tab, often after seeding rows or
 * setting the last chosen languages in the repository. It then acts through clicks and checks
 * views, toasts, the clipboard, started intents and the stored rows. Room writes and LiveData
 * updates finish on other threads, so stored rows are read through db() on one executor thread,
 * and checks wait with assertSoon or waitFor instead of reading once. Results of screens started
 * for a result are handed back with receiveResult, because Robolectric does not run the started
 * screen.
 */
package com.melnodor.urdu.english.keyboard

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.speech.RecognizerIntent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.TranslationFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeFavoriteTblDAO
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeTranslationTblDAO
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeFavoriteTable
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeLanguageSelectionActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The translation screen, its language screen, history and favourites (Room). */
class TranslationTest : AppTest() {

    /**
     * Looked up from Koin on each access, so they always belong to the app instance of the running
     * test.
     */
    private val repository get() = KoinJavaComponent.get<InnovativeDataRepository>(InnovativeDataRepository::class.java)
    private val translations get() = KoinJavaComponent.get<InnovativeTranslationTblDAO>(InnovativeTranslationTblDAO::class.java)
    private val favourites get() = KoinJavaComponent.get<InnovativeFavoriteTblDAO>(InnovativeFavoriteTblDAO::class.java)

    /** Room refuses the main thread: stored rows are read and written on another one. */
    private val dbThread = Executors.newSingleThreadExecutor()
    /**
     * submit().get() blocks the test until the work ends and rethrows any failure inside an
     * ExecutionException. Seeding and reads are therefore complete before the next step.
     */
    private fun <T> db(work: () -> T): T = dbThread.submit(Callable(work)).get()

    /** Waits for the app's work on other threads (Room and its LiveData, the translation call) to give [expected]. */
    private fun <T> assertSoon(expected: T, read: () -> T) {
        try {
            waitFor("$expected") { read() == expected }
        } catch (late: AssertionError) {
            assertEquals(late.message, expected, read()) // one last read, shown if it is still wrong
        }
    }

    /**
     * Joins the false and true queries to get every row whatever its favourite flag, then sorts by
     * id for a stable order.
     */
    private fun storedTranslations() = db { translations.getAllFavItems(false) + translations.getAllFavItems(true) }.sortedBy { it.id }
    /**
     * The favourite table is read the same way, both flags joined and sorted by id.
     */
    private fun storedFavourites() = db { favourites.getAllFavItems(true) + favourites.getAllFavItems(false) }.sortedBy { it.id }

    /** Home screen, Translation tab, then the home button [buttonId]; follows the screen it starts. */
    private fun open(buttonId: Int): InnovativeTranslationActivity =
        fromHome(buttonId, InnovativeTranslationActivity::class.java, R.id.translationNav, 3000).also { idle() }

    /** The translate tab with [source] and [dest] chosen earlier (the stored last choice). */
    private fun openTranslate(source: String = "en", dest: String = "ur"): InnovativeTranslationActivity {
        // Stored before opening, so the screen starts with these languages.
        repository.lasSelectedSourceLanguageCode = source
        repository.lasSelectedDestLanguageCode = dest
        return open(R.id.translationButton)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun Activity.click(id: Int) { findViewById<View>(id)!!.performClick(); idle() }
    private fun Dialog.click(id: Int) { findViewById<View>(id)!!.performClick(); idle() }

    private fun translate(act: Activity, input: String) {
        act.findViewById<TextView>(R.id.etInputText)!!.text = input
        act.click(R.id.crdTranslationButton)
        // Waits until the progress bar is not visible. This wait also ends at once when no request
        // is made, as with empty input.
        waitFor("the translation") { act.findViewById<View>(R.id.progressBar)!!.visibility != View.VISIBLE }
    }

    /**
     * Drains every intent started for a result, oldest first; the list is empty when none were
     * started.
     */
    private fun Activity.startedForResult() = generateSequence { shadowOf(this).nextStartedActivityForResult?.intent }.toList()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * The first item of the primary clip; throws when nothing has been copied.
     */
    private fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
    private fun sharedText(): String {
        val chooser = nextStarted()!!
        // Share goes through a chooser, and the text sits in EXTRA_TEXT of the wrapped intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    /** The list row at [position] of the recycler [listId], laid out. */
    private fun Activity.row(listId: Int, position: Int): View {
        val list = findViewById<RecyclerView>(listId)!!
        // Rows appear only once the adapter has its data from LiveData, so this waits for a holder
        // before returning its view.
        waitFor("row $position laid out") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun Activity.listSize(listId: Int) = findViewById<RecyclerView>(listId)!!.adapter!!.itemCount

    /** Clicks the toolbar menu item [itemId] and answers its confirm dialog with Yes. */
    private fun Activity.menuConfirm(itemId: Int) {
        // performIdentifierAction returns true when the item was handled. The latest AlertDialog
        // is then the confirm dialog it opened.
        assertTrue(findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(itemId, 0))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun seed(vararg rows: InnovativeTranslationTable) = db {
        rows.forEach { row ->
            row.id = translations.insert(row).toInt()
            if (row.isFavorite) favourites.insert(InnovativeFavoriteTable(row.id, row.inputString, row.outputString, row.sourceLanCode, row.destLanCode, true))
        }
    }

    @Test
    fun translateShowsOutputAndStoresHistory() {
        val act = openTranslate()
        // Empty input toasts R.string.empty and stores nothing.
        translate(act, "")
        assertEquals(app.getString(R.string.empty), toast())
        assertTrue(storedTranslations().isEmpty())

        translate(act, "Good morning, my friend Zed!")
        // The output keeps the word Zed and the punctuation exactly as they were in the input.
        assertEquals("اچھا صبح, میرا دوست Zed!", act.text(R.id.tvOutputText))
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.outputContainer)!!.visibility)
        // Exactly one history row must be stored, not a favourite, holding input, output and both
        // codes.
        assertSoon(listOf(listOf("Good morning, my friend Zed!", "اچھا صبح, میرا دوست Zed!", "en", "ur", false))) {
            storedTranslations().map { listOf(it.inputString, it.outputString, it.sourceLanCode, it.destLanCode, it.isFavorite) } }
    }

    @Test
    fun swapLanguages() {
        val act = openTranslate("en", "ur")
        act.click(R.id.imgRotatingBtn)
        // Swap exchanges both labels and both stored codes, and later translations then go from
        // Urdu to English.
        assertEquals(listOf("Urdu", "English"), listOf(act.text(R.id.tvInputLanguage), act.text(R.id.tvOutputLanguage)))
        assertEquals(listOf("ur", "en"), listOf(repository.lasSelectedSourceLanguageCode, repository.lasSelectedDestLanguageCode))
        translate(act, "اچھا دوست")
        assertEquals("good friend", act.text(R.id.tvOutputText))
    }

    /** Opens the language screen from [labelId] (its check mark on [current]) and picks [code]. */
    private fun pick(act: InnovativeTranslationActivity, labelId: Int, current: String, code: String) {
        act.click(labelId)
        // The label click starts the language screen for a result. The screen is built from that
        // same intent, so it gets the same extras.
        val request = shadowOf(act).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(InnovativeLanguageSelectionActivity::class.java, request.intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        fun rowOf(code: String): View {
            val position = repository.getAllCountries.indexOfFirst { it.countryCode == code }
            // Scrolls to the code's row before fetching its holder, since only rows that are laid
            // out have one.
            list.scrollToPosition(position)
            idle()
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        // The current language's row shows its check mark, while the row of any other language
        // keeps it invisible.
        assertEquals(View.VISIBLE, rowOf(current).findViewById<View>(R.id.iv_image)!!.visibility)
        val row = rowOf(code)
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.iv_image)!!.visibility)
        // A row click finishes the language screen with a result. That result is handed back so
        // the translation screen updates its label and stored code.
        row.performClick()
        assertTrue(screen.isFinishing)
        shadowOf(act).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
    }

    @Test
    fun pickLanguagesThroughTheLanguageScreen() {
        val act = openTranslate("ar", "en")
        pick(act, R.id.tvInputLanguage, "ar", "ur")
        pick(act, R.id.tvOutputLanguage, "en", "fr")
        assertEquals(listOf("Urdu", "French"), listOf(act.text(R.id.tvInputLanguage), act.text(R.id.tvOutputLanguage)))
        assertEquals(listOf("ur", "fr"), listOf(repository.lasSelectedSourceLanguageCode, repository.lasSelectedDestLanguageCode))

        // Back from the language screen keeps the language
        act.click(R.id.tvOutputLanguage)
        val request = shadowOf(act).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(InnovativeLanguageSelectionActivity::class.java, request.intent).setup().get()
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        assertTrue(screen.isFinishing)
        shadowOf(act).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
        assertEquals("French", act.text(R.id.tvOutputLanguage))
        assertEquals("fr", repository.lasSelectedDestLanguageCode)
    }

    @Test
    fun micInputFillsTheInput() {
        val act = openTranslate("en", "ur")
        // With the permission already granted, the mic goes straight to the recognizer, asking for
        // the source language en.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        act.click(R.id.clMicButton)
        val request = shadowOf(act).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        assertEquals("en", request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        val heard = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("good night", "could night"))
        shadowOf(act).receiveResult(request.intent, Activity.RESULT_OK, heard)
        idle()
        // Only the first result is used, with its first letter capitalised: "good night" becomes
        // "Good night".
        assertEquals("Good night", act.text(R.id.etInputText))
    }

    @Test
    fun speakCopyShareAndClearTheOutput() {
        // Marks Urdu as available for the text-to-speech shadow, so the output can be spoken.
        ShadowTextToSpeech.addLanguageAvailability(Locale("ur"))
        val act = openTranslate("en", "ur")
        translate(act, "peace and love")
        act.click(R.id.imgOutputSpeakButton)
        assertEquals("امن اور محبت", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        act.click(R.id.imgOutputCopyButton)
        assertEquals("امن اور محبت", clip())
        act.click(R.id.imgOutputShareButton)
        assertEquals("امن اور محبت", sharedText())
        act.click(R.id.imgClearButton)
        // Clear empties both input and output, then hides its own button.
        assertEquals(listOf("", ""), listOf(act.text(R.id.etInputText), act.text(R.id.tvOutputText)))
        assertEquals(View.GONE, act.findViewById<View>(R.id.imgClearButton)!!.visibility)
    }

    @Test
    fun speakTheInputInTheSourceLanguage() {
        val act = openTranslate("en", "ur")
        act.click(R.id.clSpeakButton)
        // The cases run in order: empty input toasts; English input before English is available
        // toasts tts_language_not_supported; after English is added, the input is spoken with its
        // first letter capitalised.
        assertEquals("Enter text first", toast())
        act.findViewById<TextView>(R.id.etInputText)!!.text = "peace"
        act.click(R.id.clSpeakButton)
        assertEquals(app.getString(R.string.tts_language_not_supported), toast())
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        act.click(R.id.clSpeakButton)
        assertEquals("Peace", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }

    @Test
    fun bottomNavigationSwitchesTabs() {
        val act = openTranslate()
        translate(act, "hello")
        val pager = act.findViewById<ViewPager2>(R.id.viewPager)!!
        // Setting selectedItemId moves the pager: historyNav goes to page 1 with the history
        // title, and favroiteNav goes to page 2.
        act.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.historyNav
        idle()
        assertEquals(1, pager.currentItem)
        assertEquals(app.getString(R.string.history), act.findViewById<Toolbar>(R.id.toolbar)!!.title)
        // The translation just made must become the one history row.
        assertSoon(1) { act.listSize(R.id.rcvHistory) }
        act.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.favroiteNav
        idle()
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun favouriteToggleOnTheStoredRow() {
        val act = openTranslate("en", "ur")
        translate(act, "good night")
        // Waits until the row is stored and lastTranslation holds a nonzero id, so the toggle acts
        // on the stored row.
        waitFor("the translation stored") { storedTranslations().isNotEmpty() && TranslationFragment.lastTranslation!!.id != 0 }
        act.click(R.id.imgOutputFavButton)
        assertEquals("Add to Favourite", toast())
        val id = storedTranslations().single().id
        // Favouriting sets the flag on the translation row and adds a favourite row under the same
        // id with the same output. Toggling again reverses both.
        assertSoon(listOf(id to true)) { storedTranslations().map { it.id to it.isFavorite } }
        assertSoon(listOf(id to "اچھا رات")) { storedFavourites().map { it.id to it.outputString } }
        act.click(R.id.imgOutputFavButton)
        assertEquals("Remove from Favourite", toast())
        assertSoon(listOf(id to false)) { storedTranslations().map { it.id to it.isFavorite } }
        assertSoon(emptyList()) { storedFavourites() }
    }

    /**
     * These getters return a fresh row on each use, so the id written by seed and the flag set by
     * apply do not carry over.
     */
    private val hello get() = InnovativeTranslationTable(0, "hello", "سلام", "en", "ur", false)
    private val water get() = InnovativeTranslationTable(0, "water", "پانی", "en", "ur", true)

    @Test
    fun historyListFavouriteAndDeleteOne() {
        seed(hello, water)
        // hisButton opens the screen on page 1, showing the two seeded rows in place of the
        // no-history view.
        val act = open(R.id.hisButton)
        assertSoon(2) { act.listSize(R.id.rcvHistory) }
        assertEquals(1, act.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem)
        assertEquals(View.GONE, act.findViewById<View>(R.id.clNoHistory)!!.visibility)
        val first = act.row(R.id.rcvHistory, 0)
        // Rows show input and output in parentheses, the input with its first letter capitalised,
        // and language names in place of codes.
        assertEquals(listOf("(Hello)", "(سلام)", "English", "Urdu"),
            listOf(R.id.tvInputString, R.id.tvOutputString, R.id.tvSourceLanguageName, R.id.tvDesLanguageName).map { first.findViewById<TextView>(it)!!.text.toString() })

        first.findViewById<View>(R.id.imgFavIcon)!!.performClick()
        assertEquals("Add to Favourite", toast())
        assertSoon(listOf(true, true)) { storedTranslations().map { it.isFavorite } }
        assertSoon(listOf("hello", "water")) { storedFavourites().map { it.inputString } }

        // Row 1 is water, so deleting it leaves only hello.
        act.row(R.id.rcvHistory, 1).findViewById<View>(R.id.imgDelIcon)!!.performClick()
        assertEquals("Item Deleted", toast())
        assertSoon(listOf("hello")) { storedTranslations().map { it.inputString } }
        assertSoon(1) { act.listSize(R.id.rcvHistory) }
    }

    @Test
    fun historyDetailSharesAndCopies() {
        seed(hello)
        val act = open(R.id.hisButton)
        waitFor("1 history row") { act.listSize(R.id.rcvHistory) == 1 }
        act.row(R.id.rcvHistory, 0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.click(R.id.imgOutputShareButton)
        val shared = sharedText()
        // The shared text starts with the store link for this package and ends with the same block
        // that copy puts on the clipboard.
        assertTrue(shared, shared.startsWith("You can translate All Languages free :https://play.google.com/store/apps/details?id=" + app.packageName))
        assertTrue(shared, shared.endsWith("Translate From : English (En)\nhello\nTranslated To : Urdu (اردو) \nسلام\n"))
        dialog.click(R.id.imgOutputCopyButton)
        assertEquals("Translate From : English (En)\nhello\nTranslated To : Urdu (اردو) \nسلام\n", clip())
        // The dialog's favourite button adds hello to the favourite table.
        dialog.click(R.id.imgOutputFavButton)
        assertSoon(listOf("hello")) { storedFavourites().map { it.inputString } }
        dialog.click(R.id.ivCancel)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun historyDeleteAllAfterConfirm() {
        seed(hello, water)
        val act = open(R.id.hisButton)
        waitFor("2 history rows") { act.listSize(R.id.rcvHistory) == 2 }
        // After Yes, the table empties, the list drops to zero, the delete-all item leaves the
        // menu, and the no-history view shows.
        act.menuConfirm(R.id.menu_delete_his)
        assertSoon("Delete All History.") { toast() }
        assertTrue(storedTranslations().isEmpty())
        assertSoon(0) { act.listSize(R.id.rcvHistory) }
        assertSoon(null) { act.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.menu_delete_his) }
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.clNoHistory)!!.visibility)
    }

    @Test
    fun favouritesListUnfavouriteAndDeleteAll() {
        // apply sets the flag on a fresh copy of hello, so three favourites are seeded: hello,
        // water and tea.
        seed(hello.apply { isFavorite = true }, water, InnovativeTranslationTable(0, "tea", "چائے", "en", "ur", true))
        val act = open(R.id.favrouriteButton)
        assertSoon(3) { act.listSize(R.id.rcvFavorite) }
        assertEquals(2, act.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem)
        val first = act.row(R.id.rcvFavorite, 0)
        // Favourite rows hide the delete icon; their favourite icon unfavourites instead.
        assertEquals(View.GONE, first.findViewById<View>(R.id.imgDelIcon)!!.visibility)
        first.findViewById<View>(R.id.imgFavIcon)!!.performClick()
        assertEquals("Remove from Favourite", toast())
        // Unfavouriting row 0, hello, clears its flag and removes its favourite row, leaving water
        // and tea.
        assertSoon(listOf(false, true, true)) { storedTranslations().map { it.isFavorite } }
        assertSoon(listOf("water", "tea")) { storedFavourites().map { it.inputString } }
        assertSoon(2) { act.listSize(R.id.rcvFavorite) }

        act.menuConfirm(R.id.menu_delete)
        assertSoon("Delete All Favourite.") { toast() }
        assertTrue(storedFavourites().isEmpty())
        // Deleting all favourites also clears the flag on every translation row.
        assertSoon(listOf(false, false, false)) { storedTranslations().map { it.isFavorite } }
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.clNoFavrite)!!.visibility)
    }

    @Test
    fun favouriteDetailSharesCopiesAndUnfavourites() {
        seed(water)
        val act = open(R.id.favrouriteButton)
        waitFor("1 favourite row") { act.listSize(R.id.rcvFavorite) == 1 }
        act.row(R.id.rcvFavorite, 0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.click(R.id.imgOutputShareButton)
        assertTrue(sharedText().endsWith("Translate From : English (En)\nwater\nTranslated To : Urdu (اردو) \nپانی\n"))
        dialog.click(R.id.imgOutputCopyButton)
        assertEquals("Translate From : English (En)\nwater\nTranslated To : Urdu (اردو) \nپانی\n", clip())
        dialog.click(R.id.imgOutputFavButton)
        // In the favourite dialog, the favourite button unfavourites the row and closes the
        // dialog; the list then shows its empty view.
        assertFalse(dialog.isShowing)
        assertSoon(emptyList()) { storedFavourites() }
        assertSoon(listOf(false)) { storedTranslations().map { it.isFavorite } }
        assertSoon(View.VISIBLE) { act.findViewById<View>(R.id.clNoFavrite)!!.visibility }
    }

    // Rules and branches the jobs rest on

    @Test
    fun identifiedLanguageBecomesTheSource() {
        val act = openTranslate("fr", "en")
        // The source is set to fr but the input is Urdu, so the identified language replaces the
        // source on the label and in storage.
        translate(act, "سلام دوست")
        assertEquals("hello friend", act.text(R.id.tvOutputText))
        assertEquals("Urdu", act.text(R.id.tvInputLanguage))
        assertEquals("ur", repository.lasSelectedSourceLanguageCode)
        // No letters: undetermined, the source stays
        translate(act, "123 !")
        // Input without letters stays undetermined and comes back unchanged. The source therefore
        // stays ur, and both stored rows carry ur.
        assertEquals("123 !", act.text(R.id.tvOutputText))
        assertSoon(listOf("ur", "ur")) { storedTranslations().map { it.sourceLanCode } }
    }

    @Test
    fun equalLanguagesAreRefused() {
        val act = openTranslate("ur", "ur")
        translate(act, "hello")
        // With equal source and destination, both translate and swap show the same toast, and
        // nothing is translated or stored.
        assertEquals(app.getString(R.string.sourceinoandinotraninonotinoname), toast())
        assertEquals(View.INVISIBLE, act.findViewById<View>(R.id.outputContainer)!!.visibility)
        // Reset so the next check sees only the toast from the swap click.
        ShadowToast.reset()
        act.click(R.id.imgRotatingBtn)
        assertEquals(app.getString(R.string.sourceinoandinotraninonotinoname), toast())
        // The refused swap leaves the button's rotation at 0.
        assertEquals(0f, act.findViewById<View>(R.id.imgRotatingBtn)!!.rotation)
        assertTrue(storedTranslations().isEmpty())
    }

    @Test
    fun offlineTranslateShowsTheNoInternetDialog() {
        val act = openTranslate()
        // The network is dropped after the screen opened, so only the translate click meets the
        // offline state.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        translate(act, "hello")
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Please turn on internet connection to continue", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        assertTrue(storedTranslations().isEmpty())
    }

    /** Answers the system's permission prompt for the microphone. */
    private fun Activity.answerMicPermission(granted: Boolean) {
        // Finds the last permission request the screen started. It then answers with the
        // permission names and results, in the extras the platform uses for such requests.
        // Granting first also updates the app's permission, so checks made after the answer pass.
        val prompt = startedForResult().last { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.RECORD_AUDIO))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
        shadowOf(this).receiveResult(prompt, Activity.RESULT_OK, answer)
        idle()
    }

    @Test
    fun micAsksForThePermissionFirst() {
        val act = openTranslate()
        // Sets shouldShowRequestPermissionRationale for the microphone. After a denial, the test
        // expects the allow-voice toast and no recognizer start.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        act.click(R.id.clMicButton)
        act.answerMicPermission(false)
        assertEquals("Please Allow Voice Permission.", toast())
        assertTrue(act.startedForResult().isEmpty())

        act.click(R.id.clMicButton)
        act.answerMicPermission(true)
        // After the grant, exactly one more start for a result follows, the recognizer, because
        // the permission prompt was already drained.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, act.startedForResult().single().action)
    }
}
