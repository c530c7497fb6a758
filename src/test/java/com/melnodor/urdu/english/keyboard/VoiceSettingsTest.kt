/*
 * Robolectric tests that drive the voice typing screen, the home screen's settings tab, the
 * settings screen, the exit screen, the microphone permission screen, the new home screen and
 * onboarding, checking what each screen shows, what it writes to the default shared preferences
 * and which intents it starts. The voice tests reach their screen through openVoice, then pair
 * each mic click with recognized, which consumes the one recognizer request that click queued.
 * openKeyboard binds the keyboard service to a real EditText so tests can read the flags it loaded
 * from the same preferences the settings screens wrote. Started intents are checked one at a time,
 * in the order the clicks produced them.
 */
package com.melnodor.urdu.english.keyboard

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.speech.RecognizerIntent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.BackgroundActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.ExitActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeArabicByVoice
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeConversationActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeDictionaryActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeEnableAndSwitchKeyboardActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeLanguageSelectionActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativePermissionActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeThemesActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.LiveThemeActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.NewMainActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.OnboardIntroScreenActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.PreviewThemeActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.SettingActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.WallpapersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale

class VoiceSettingsTest : AppTest() {
    /**
     * Action of the intent Robolectric records as a started-for-result activity when an activity
     * calls requestPermissions, so a queued permission request can be told apart from a queued
     * recognizer request.
     */
    private val PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"

    /**
     * The !! makes a missing id fail right at the lookup; T is picked by the caller, so asking for
     * the wrong widget type fails with a ClassCastException at the call site.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /**
     * Listeners run synchronously inside performClick; anything they post to the main looper still
     * needs idle before it can be asserted.
     */
    private fun Activity.click(id: Int) = view<View>(id).performClick()

    /**
     * A getter, so every read fetches the default preferences again and sees whatever the screens
     * have written up to that moment.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /** Home screen, Translation tab, write-by-voice, through the interstitial stand-in. */
    private fun openVoice(): InnovativeArabicByVoice =
        fromHome(R.id.writeByVoiceButton, InnovativeArabicByVoice::class.java, R.id.translationNav, 1500)

    /** Answers the recognizer the voice screen started with [words] (best match first). */
    private fun recognized(voice: InnovativeArabicByVoice, vararg words: String) {
        // nextStartedActivityForResult removes the pending request from the shadow's queue, so
        // each call here uses up exactly one request; tests that only want to inspect it first use
        // peek, which leaves it queued.
        val asked = shadowOf(voice).nextStartedActivityForResult.intent
        // Guards against answering some other pending request, such as a permission request, as if
        // it were the recognizer.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.action)
        // The words go into EXTRA_RESULTS in the given order; voiceTyping shows that only the
        // first entry is used.
        val data = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(*words))
        // The result is delivered against the same intent, so the screen's onActivityResult
        // receives the request code it started with.
        shadowOf(voice).receiveResult(asked, Activity.RESULT_OK, data)
        // Lets the UI updates posted from the result handler run before the caller asserts on the
        // text.
        idle()
    }

    /** The keyboard started on a text field, with its keys view made as the system asks for it. */
    private fun openKeyboard(): KeyboardInnovativeService {
        // A bare Activity only hosts the EditText, so the field can produce a real
        // InputConnection.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val edit = EditText(activity).apply { inputType = EditorInfo.TYPE_CLASS_TEXT }
        activity.setContentView(edit)
        // Gives the editor info a target package, as a real editor would report one.
        val info = EditorInfo().apply { packageName = "com.example.chat" }
        // Fills info from the EditText and returns the connection the service will write into.
        val ic = edit.onCreateInputConnection(info)
        // create() runs only onCreate; the service is not bound through the system, so input is
        // started by hand on the next line.
        val ime = Robolectric.buildService(KeyboardInnovativeService::class.java).create().get()
        (ime.onCreateInputMethodInterface() as android.inputmethodservice.InputMethodService.InputMethodImpl).startInput(ic, info)
        // Builds the keys view; members such as micButton are read only after this call.
        ime.onCreateInputView()
        // Runs work the service posted while starting input and building its view.
        idle()
        return ime
    }

    /**
     * Reads the checked state of the widget, not the stored preference, so tests can compare the
     * two.
     */
    private fun Activity.checked(id: Int) = view<CompoundButton>(id).isChecked

    @Test
    fun voiceTyping() {
        // With the permission already held, a mic click goes straight to the recognizer instead of
        // queuing a permission request, as it does in voiceMicAsksForThePermission.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Makes the shadow text-to-speech report ar-SA as available, so a language check for it
        // succeeds when the speak button is used.
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("ar-SA"))
        val voice = openVoice()
        val text = voice.view<TextView>(R.id.etInputText)

        voice.click(R.id.voiceToText)
        // peek leaves the request queued for recognized; with no language chosen the recognizer is
        // asked for "ar".
        assertEquals("ar", shadowOf(voice).peekNextStartedActivityForResult().intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // Two candidates are offered, but only the first is appended, with a leading space: ""
        // becomes " salaam".
        recognized(voice, "salaam", "salam")
        assertEquals(" salaam", text.text.toString())
        voice.click(R.id.voiceToText)
        // A second result is appended the same way: " salaam" plus " dost" gives " salaam dost".
        recognized(voice, "dost")
        assertEquals(" salaam dost", text.text.toString())

        // Undo removes the last recognized chunk, and redo on the next click puts it back.
        voice.click(R.id.clUndoButton)
        assertEquals(" salaam", text.text.toString())
        voice.click(R.id.clRedoButton)
        assertEquals(" salaam dost", text.text.toString())

        voice.click(R.id.copyButton)
        // The copy button must have put the whole text into the clipboard as its first item.
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(" salaam dost", clipboard.primaryClip!!.getItemAt(0).text.toString())

        voice.click(R.id.clSpeakButton)
        // The speak button passes the full text to the shadow's last created engine.
        assertEquals(" salaam dost", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        // Clearing empties the text and also hides the clear button itself.
        voice.click(R.id.imgClearButton)
        assertEquals("", text.text.toString())
        assertEquals(View.GONE, voice.view<View>(R.id.imgClearButton).visibility)
    }

    @Test
    fun voiceLanguageChoiceAndSend() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val voice = openVoice()
        // The language card starts the language selection screen for a result.
        voice.click(R.id.crdLanguage)
        val asked = shadowOf(voice).nextStartedActivityForResult.intent
        assertEquals(InnovativeLanguageSelectionActivity::class.java.name, asked.component!!.className)
        // The result extra key is spelled exactly as the screen reads it; code "ur" must show as
        // the label "Urdu".
        shadowOf(voice).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra("lnguage_code", "ur"))
        assertEquals("Urdu", voice.view<TextView>(R.id.languageName).text.toString())
        voice.click(R.id.voiceToText)
        // The recognizer language now follows the chosen code instead of the "ar" default.
        assertEquals("ur", shadowOf(voice).peekNextStartedActivityForResult().intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        recognized(voice, "shukriya")

        // Send starts the main screen with actionType "voice_typing_navigate_key", stores the text
        // under voiceTypingStrValue and finishes the voice screen.
        voice.click(R.id.crdSendButton)
        val sent = nextStarted()!!
        assertEquals(InnovativeMainActivity::class.java.name, sent.component!!.className)
        assertEquals("voice_typing_navigate_key", sent.getStringExtra("actionType"))
        assertEquals(" shukriya", prefs.getString("voiceTypingStrValue", null))
        assertTrue(voice.isFinishing)
        // The main screen below, left on another tab, gets the intent and shows the text on home.
        val below = launch(InnovativeMainActivity::class.java)
        below.get().binding.bottomNavigation.selectedItemId = R.id.settingNav
        idle()
        // Delivering to an existing main screen goes through its new-intent path, which must
        // switch the tab to home and fill the text.
        below.newIntent(sent)
        idle()
        assertEquals(R.id.homeNav, below.get().binding.bottomNavigation.selectedItemId)
        assertEquals(" shukriya", below.get().view<TextView>(R.id.editTextView).text.toString())
        // A main screen first created with it shows the text too.
        val created = launch(InnovativeMainActivity::class.java, sent).get()
        idle()
        assertEquals(" shukriya", created.view<TextView>(R.id.editTextView).text.toString())
    }

    @Test
    fun voiceMicAsksForThePermission() {
        // Without RECORD_AUDIO granted, the mic click asks for it instead of starting the
        // recognizer.
        val voice = openVoice()
        voice.click(R.id.voiceToText)
        idle()
        val request = shadowOf(voice).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        assertEquals(PERMISSIONS, shadowOf(voice).nextStartedActivityForResult.intent.action)
        // Robolectric does not answer permission requests itself, so the grant is applied to the
        // shadow app and the callback is invoked by hand with the recorded request code.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        voice.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        // After the grant, the pending request must be the recognizer.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(voice).peekNextStartedActivityForResult().intent.action)
    }

    @Test
    fun voiceScreenSendsToKeyboardSetupWhenAnotherKeyboardIsChosen() {
        val voice = openVoice()
        // Marks a different input method as the default, then a gained window focus triggers the
        // screen's check of which keyboard is chosen.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME")
        voice.onWindowFocusChanged(true)
        idle()
        assertEquals(InnovativeEnableAndSwitchKeyboardActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun settingsTabSwitchesReachTheKeyboard() {
        // home is a helper from the base class; here it opens the main screen on its settings tab.
        var main = home(R.id.settingNav)
        // Defaults: key preview and prediction on, vibration and sound off.
        assertTrue(main.checked(R.id.keyPreviewCheckbox) && main.checked(R.id.predictionCheckbox))
        assertFalse(main.checked(R.id.vibrateCheckbox) || main.checked(R.id.soundCheckbox))
        // Each row click flips its box and writes its preference: sound and vibrate go from off to
        // on, key preview and prediction from on to off, giving [true, true, false, false].
        for (row in listOf(R.id.soundLayout, R.id.vibrateLayout, R.id.keyPreviewLayout, R.id.predictionLayout)) main.click(row)
        assertEquals(listOf(true, true, false, false),
            listOf("prefSound", "prefVibrate", "prefKeyPreview", "prefPrediction").map { prefs.getBoolean(it, false) })

        // Reopened: a new SettingsViewModel applies its defaults again, and the user's "off" stays.
        main.finish()
        // A new main screen must load the stored values, not reset the boxes to their defaults.
        main = home(R.id.settingNav)
        assertEquals(listOf(true, true, false, false),
            listOf(R.id.soundCheckbox, R.id.vibrateCheckbox, R.id.keyPreviewCheckbox, R.id.predictionCheckbox).map { main.checked(it) })

        // The keyboard reads the same preferences; note the list order below puts prediction
        // before key preview, which does not matter here because both are false.
        val ime = openKeyboard()
        assertEquals(listOf(true, true, false, false),
            listOf(ime.soundEnabled, ime.vibrateEnabled, ime.predictionEnabled, ime.keyPreviewEnabled))
    }

    @Test
    fun settingsTabLinks() {
        val main = home(R.id.settingNav)
        main.click(R.id.privacyPolicyLayout)
        // Each link row starts a view intent whose data string carries the link.
        assertEquals("https://sites.google.com/view/example-privacy-policy/home", nextStarted()!!.dataString)
        main.click(R.id.rateUsLayouts)
        // The rate link uses the store scheme with this app's package name.
        assertEquals("market://details?id=" + app.packageName, nextStarted()!!.dataString)
        main.click(R.id.shareLayout)
        // Share is wrapped in a chooser; the inner intent in EXTRA_INTENT carries the store page
        // text.
        val share = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val shared = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, shared.getStringExtra(Intent.EXTRA_TEXT))
        main.click(R.id.feedbackLayout)
        // Feedback is also wrapped in a chooser; the inner ACTION_SEND holds the address as the
        // first entry of EXTRA_EMAIL.
        val mail = nextStarted()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("feedback@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }

    @Test
    fun rateFallsBackToTheWebStoreWithoutAStoreApp() {
        val main = home(R.id.settingNav)
        // With checkActivities on, starting an intent no activity resolves throws
        // ActivityNotFoundException, so the store-scheme intent fails and only the web intent
        // registered next can start.
        shadowOf(app).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + app.packageName))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" }
        })
        main.click(R.id.rateUsLayouts)
        // The fallback must open the web store page for the same package.
        assertEquals(web.dataString, nextStarted()!!.dataString)
    }

    @Test
    fun settingsTabAutocompletionNeedsPrediction() {
        val main = home(R.id.settingNav)
        // With prediction at its default of on, the autocompletion row turns prefAutoComplate on.
        main.click(R.id.autocompletionLayout)
        assertTrue(prefs.getBoolean("prefAutoComplate", false))
        // Turning prediction off clears autocompletion too, without an error message.
        main.click(R.id.predictionLayout)
        assertNull(ShadowToast.getLatestToast())
        assertFalse(main.checked(R.id.autocompletionCheckbox))
        assertFalse(prefs.getBoolean("prefAutoComplate", true) || prefs.getBoolean("prefPrediction", true))
        // With prediction off, the row stays unchecked and shows the autocompletion error text.
        main.click(R.id.autocompletionLayout)
        assertFalse(main.checked(R.id.autocompletionCheckbox))
        assertEquals(app.getString(R.string.autocompletioninoerror), ShadowToast.getTextOfLatestToast())
        // The box itself, tapped without prediction, springs back with its own message.
        main.click(R.id.autocompletionCheckbox)
        assertFalse(main.checked(R.id.autocompletionCheckbox) || prefs.getBoolean("prefAutoComplate", true))
        assertEquals(app.getString(R.string.predictioninoerror), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settingActivitySwitchesAndBack() {
        // The gated tiles test below skips keyboardOn and is sent to keyboard setup, so it is
        // called here before the tiles are expected to open their screens.
        keyboardOn()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = launch(NewMainActivity::class.java).get()
        home.click(R.id.settingLayout)
        // follow takes the intent the tile click started and launches that screen.
        var settings = follow(SettingActivity::class.java).get()
        assertTrue(settings.checked(R.id.keyPreviewCheckbox) && settings.checked(R.id.predictionCheckbox))
        for (row in listOf(R.id.soundLayout, R.id.vibrateLayout, R.id.keyPreviewLayout, R.id.predictionLayout)) settings.click(row)
        assertEquals(listOf(true, true, false, false),
            listOf("prefSound", "prefVibrate", "prefKeyPreview", "prefPrediction").map { prefs.getBoolean(it, false) })
        // Opened from the home tile, back only finishes and starts nothing.
        settings.onBackPressedDispatcher.onBackPressed()
        assertTrue(settings.isFinishing)
        assertNull(nextStarted())

        // Opened with fromKeyboard, the boxes still show the stored values, and back starts the
        // new home screen with FLAG_ACTIVITY_CLEAR_TASK set.
        settings = launch(SettingActivity::class.java, Intent(app, SettingActivity::class.java).putExtra("fromKeyboard", true)).get()
        assertEquals(listOf(true, true, false, false),
            listOf(R.id.soundCheckbox, R.id.vibrateCheckbox, R.id.keyPreviewCheckbox, R.id.predictionCheckbox).map { settings.checked(it) })
        settings.onBackPressedDispatcher.onBackPressed()
        val back = nextStarted()!!
        assertEquals(NewMainActivity::class.java.name, back.component!!.className)
        assertTrue(back.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun exitScreen() {
        keyboardOn()
        val main = launch(InnovativeMainActivity::class.java).get()
        main.onBackPressedDispatcher.onBackPressed()
        // Advances the clock 1500 ms so work the back press scheduled within that time runs before
        // the exit screen is looked up.
        idle(1500)
        var exit = follow(ExitActivity::class.java).get()
        val tiles = exit.view<RecyclerView>(R.id.rcvThemes)
        // A RecyclerView has no child views until it is measured and laid out, so this is done by
        // hand to create the first tile.
        tiles.measure(0, 0); tiles.layout(0, 0, 1000, 300)
        // Tapping a theme tile opens its preview marked fromExit and finishes the exit screen.
        tiles.getChildAt(0).performClick()
        val preview = nextStarted()!!
        assertEquals(PreviewThemeActivity::class.java.name, preview.component!!.className)
        assertTrue(preview.getBooleanExtra("fromExit", false))
        assertTrue(exit.isFinishing)

        // A fresh instance is needed because the previous one is finishing.
        exit = launch(ExitActivity::class.java).get()
        exit.click(R.id.btnExplore)
        assertEquals(InnovativeThemesActivity::class.java.name, nextStarted()!!.component!!.className)

        exit = launch(ExitActivity::class.java).get()
        exit.click(R.id.btnExit)
        assertTrue(exit.isFinishing)
    }

    @Test
    fun exitScreenBackWays() {
        // Back twice within two seconds leaves the app; the toolbar's back item closes the screen.
        var exit = launch(ExitActivity::class.java).get()
        // Trace: the first press only arms the timer; after 2100 ms it has run out, so the second
        // press counts as a first press again, and only the third, made at once, finishes the
        // screen.
        exit.onBackPressedDispatcher.onBackPressed()
        assertFalse(exit.isFinishing)
        idle(2100)
        exit.onBackPressedDispatcher.onBackPressed()
        assertFalse(exit.isFinishing)
        exit.onBackPressedDispatcher.onBackPressed()
        assertTrue(exit.isFinishing)

        exit = launch(ExitActivity::class.java).get()
        // Runs the toolbar menu item directly, without drawing the menu.
        exit.view<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_back, 0)
        assertTrue(exit.isFinishing)
    }

    /** The keyboard's mic without the permission opens the permission screen. */
    private fun permissionScreen(): InnovativePermissionActivity {
        val ime = openKeyboard()
        // micButton exists only after openKeyboard has built the input view.
        ime.micButton!!.performClick()
        // The idle lets the permission screen make its request before the tests read
        // lastRequestedPermission.
        return follow(InnovativePermissionActivity::class.java).get().also { idle() }
    }

    @Test
    fun permissionGrantedReturnsToTheKeyboard() {
        val screen = permissionScreen()
        val request = shadowOf(screen).lastRequestedPermission
        // Exactly one permission is requested, and the screen stays open while waiting for the
        // answer.
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions.single())
        assertFalse(screen.isFinishing)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        // A grant closes the screen without any toast.
        assertTrue(screen.isFinishing)
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun permissionDeniedSaysSoAndReturnsToTheKeyboard() {
        val screen = permissionScreen()
        val request = shadowOf(screen).lastRequestedPermission
        // Sets the rationale flag before the denial is delivered, so the denied branch runs under
        // that condition; it must close the screen with the denied message.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertTrue(screen.isFinishing)
        assertEquals(app.getString(R.string.permissoninodenied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun permissionScreenClosesAtOnceWhenGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = launch(InnovativePermissionActivity::class.java).get()
        // When the permission is already held, the screen finishes at launch and never makes a
        // request.
        assertTrue(screen.isFinishing)
        assertNull(shadowOf(screen).lastRequestedPermission)
    }

    @Test
    fun newMainTilesOpenTheirScreens() {
        keyboardOn()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = launch(NewMainActivity::class.java).get()
        assertEquals(View.VISIBLE, home.view<View>(R.id.imgMenu).visibility)
        // The menu button starts no activity.
        home.click(R.id.imgMenu)
        assertNull(nextStarted())
        // mapOf keeps insertion order, so each click is checked against the intent it just
        // started.
        val targets = mapOf(
            R.id.themeLayout to InnovativeThemesActivity::class.java,
            R.id.liveThemeLayout to LiveThemeActivity::class.java,
            R.id.wallpaperLayout to WallpapersActivity::class.java,
            R.id.importImageLayout to BackgroundActivity::class.java,
            R.id.conversationLayout to InnovativeConversationActivity::class.java,
            R.id.speekByVoiceLayout to InnovativeArabicByVoice::class.java,
            R.id.dictionaryLayout to InnovativeDictionaryActivity::class.java,
            R.id.settingLayout to SettingActivity::class.java,
        )
        for ((tile, screen) in targets) {
            home.click(tile)
            assertEquals(screen.name, nextStarted()!!.component!!.className)
        }
        // The three translation tiles open the same screen, told apart only by the selectedId
        // extra.
        for ((tile, id) in listOf(R.id.translationLayout to "tran", R.id.historyLayout to "his", R.id.favouriteLayout to "fav")) {
            home.click(tile)
            val started = nextStarted()!!
            assertEquals(InnovativeTranslationActivity::class.java.name, started.component!!.className)
            assertEquals(id, started.getStringExtra("selectedId"))
        }
        // Back: the premium helper (not premium) passes the press on, and the screen closes.
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun newMainGatedTilesAskToEnableTheKeyboardFirst() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = launch(NewMainActivity::class.java).get()
        // Without keyboardOn, each gated tile opens keyboard setup with its own fromMain number;
        // the default 0 would mean the extra is missing.
        for ((tile, from) in listOf(R.id.themeLayout to 1, R.id.liveThemeLayout to 2, R.id.importImageLayout to 3, R.id.settingLayout to 4)) {
            home.click(tile)
            val started = nextStarted()!!
            assertEquals(InnovativeEnableAndSwitchKeyboardActivity::class.java.name, started.component!!.className)
            assertEquals(from, started.getIntExtra("fromMain", 0))
        }
    }

    @Test
    fun onboardingPagesThenNewMain() {
        keyboardOn()
        val intro = launch(OnboardIntroScreenActivity::class.java).get()
        val next = intro.view<TextView>(R.id.btnNext)
        // Three Next clicks move to the last page, where the button reads "Done"; the idle after
        // each click lets the page change settle.
        repeat(3) { next.performClick(); idle() }
        assertEquals("Done", next.text.toString())
        // The click on Done starts the new home screen with is_from_intro and sets
        // IstructionLanguageShowe.
        next.performClick()
        val started = nextStarted()!!
        assertEquals(NewMainActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("is_from_intro", false))
        assertTrue(prefs.getBoolean("IstructionLanguageShowe", false))
    }

    @Test
    fun onboardingSkipWithoutTheKeyboardOpensSetup() {
        val intro = launch(OnboardIntroScreenActivity::class.java).get()
        // Skip without keyboardOn goes straight to keyboard setup instead of the new home screen.
        intro.click(R.id.tvSkip)
        assertEquals(InnovativeEnableAndSwitchKeyboardActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
