/*
 * Runs KeyboardInnovativeService the way the platform does. Each open builds an activity with a
 * focused EditText, takes its InputConnection, starts the service's input method on that
 * connection and shows the soft input. Keys are pressed through touch events at key centers on the
 * keyboard view, and other controls through clicks or short touches. After each action, report
 * sends the editor's changed selection and composing span to the session, so the keyboard learns
 * where the cursor is as it would from the system. Two shadows support this: one makes attaching a
 * window context to a token a no-op, and the other counts key-click sounds.
 */
package com.melnodor.urdu.english.keyboard

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.inputmethodservice.InputMethodService
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import android.os.Vibrator
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.text.Selection
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.ImeTracker
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.view.inputmethod.InputMethodSession
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import android.window.WindowContextController
import androidx.recyclerview.widget.RecyclerView
import app.core.PreferenceStore
import app.emojipanel.EmojiPopupWindow
import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativePermissionActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeSplashActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAudioManager
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowViewRootImpl

/** The window manager gives the keyboard's window its token, as the system does for an input method. */
@Implements(value = WindowContextController::class, isInAndroidSdk = false)
class ShadowWindowContextController {
    /**
     * Does nothing, so the keyboard window's context needs no window manager token.
     */
    @Implementation
    fun attachToWindowToken(token: IBinder) {}
}

/** The device's audio service, counting the key clicks played. */
@Implements(AudioManager::class)
class ClickSounds : ShadowAudioManager() {
    /**
     * Only FX_KEY_CLICK is counted; other effects are ignored.
     */
    @Implementation
    fun playSoundEffect(effect: Int, volume: Float) { if (effect == AudioManager.FX_KEY_CLICK) count++ }

    /**
     * The count is static and shared by every test, so tests set it to 0 before they count.
     */
    companion object { var count = 0 }
}

/**
 * The keyboard as Android runs it: the service bound to an editor of an activity, started on its
 * InputConnection and shown, keys pressed on the keyboard view, the editor's text read back.
 */
@Config(shadows = [ShadowWindowContextController::class, ClickSounds::class])
class KeyboardTest : AppTest() {
    /**
     * open assigns it unless again is true, in which case the service from the last open is kept.
     */
    lateinit var ime: KeyboardInnovativeService
    lateinit var edit: EditText
    lateinit var session: InputMethodSession
    /**
     * The last reported selection start, selection end, composing start and composing end; -1
     * means there is no composing span. Each open resets it for the new, empty editor.
     */
    var selection = intArrayOf(0, 0, -1, -1)

    /**
     * A getter, so the store is fetched again on each use.
     */
    val prefs get() = PreferenceStore.PrefsProvider.getInstance(app)

    /** Focuses a new editor of [type] and starts the keyboard on it (a new keyboard unless [again]). */
    fun open(type: Int = EditorInfo.TYPE_CLASS_TEXT, action: Int = EditorInfo.IME_ACTION_UNSPECIFIED,
             pkg: String = "com.example.chat", again: Boolean = false, editor: (Context) -> EditText = ::EditText) {
        // A fresh activity on each open, so every start happens on a new editor.
        val editorScreen = Robolectric.buildActivity(Activity::class.java).setup().get()
        edit = editor(editorScreen).apply { inputType = type; imeOptions = action }
        editorScreen.setContentView(edit)
        edit.requestFocus()
        // Lets the focus request run before window focus is reported.
        idle(100)
        // The editor's window is the focused one, as the app in front has it.
        Shadow.extract<ShadowViewRootImpl>(edit.rootView.viewRootImpl).callWindowFocusChanged(true)
        val info = EditorInfo()
        val ic = edit.onCreateInputConnection(info)
        // The package is set after the connection is made, so startInput sees it.
        info.packageName = pkg
        // A new service is built only on a first open; passing again reuses the current one.
        if (!again) ime = Robolectric.buildService(KeyboardInnovativeService::class.java).create().get()
        val im = ime.onCreateInputMethodInterface() as InputMethodService.InputMethodImpl
        // The token is attached once for each service.
        if (!again) im.attachToken(Binder())
        // A new session on each open, so report talks to the input just started.
        session = ime.onCreateInputMethodSessionInterface() as InputMethodSession
        selection = intArrayOf(0, 0, -1, -1)
        // The input is started on the connection before the window is shown.
        im.startInput(ic, info)
        im.showSoftInputWithToken(0, null, Binder(), ImeTracker.Token(Binder(), "show"))
        idle()
    }

    /** Tells the keyboard of the editor's new selection and composing region, as the system does. */
    fun report() {
        // For example, after typing "h" into a composing span, now is [1, 1, 0, 1]; against the
        // earlier [0, 0, -1, -1] this calls updateSelection(0, 0, 1, 1, 0, 1).
        val e = edit.text
        val now = intArrayOf(Selection.getSelectionStart(e), Selection.getSelectionEnd(e),
            BaseInputConnection.getComposingSpanStart(e), BaseInputConnection.getComposingSpanEnd(e))
        // Only a change is sent, so a repeated report with nothing new sends nothing.
        if (!now.contentEquals(selection)) session.updateSelection(selection[0], selection[1], now[0], now[1], now[2], now[3])
        selection = now
    }

    /**
     * The layout on show right now, which changes whenever the keyboard switches layouts.
     */
    val keyboard get() = ime.keyboardView!!.keyboard

    var touch = floatArrayOf(0f, 0f)

    /** Puts a finger on the key of [code] on the keyboard shown. */
    fun down(code: Int) {
        val view = ime.keyboardView!!
        // Takes the first key whose primary code matches, for example 32 for space; a code missing
        // from the current layout fails the test at once.
        val key = keyboard!!.keys.firstOrNull { it.codes[0] == code } ?: throw AssertionError("no key $code on the keyboard shown")
        // The key's center in view coordinates is the padding plus the key's offset plus half its
        // size; for example, paddingLeft 0, x 100 and width 80 give 140.
        touch = floatArrayOf(view.paddingLeft + key.x + key.width / 2f, view.paddingTop + key.y + key.height / 2f)
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, touch[0], touch[1], 0))
        // A short hold; long-press tests idle longer before up.
        idle(30)
    }

    /** Lifts the finger put down by [down]. */
    fun up() {
        ime.keyboardView!!.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, touch[0], touch[1], 0))
        // After the lift, the key's effect gets time to reach the editor, and then the new
        // selection is reported.
        idle(200)
        report()
    }

    /** Taps the keys of [codes] on the keyboard shown. */
    fun press(vararg codes: Int) = codes.forEach { down(it); up() }

    /**
     * Each character is pressed as its own code, so every character must have a key on the layout
     * shown.
     */
    fun type(text: String) = text.forEach { press(it.code) }

    fun text() = edit.text.toString()

    /**
     * Controls are looked up in the service's input window, not in the editor's activity.
     */
    fun view(id: Int): View = ime.window.window!!.decorView.child(id)

    fun View.child(id: Int): View = findViewById(id)!!

    /**
     * The new selection is reported after the click, as it is after a key press.
     */
    fun click(v: View) { v.performClick(); idle(200); report() }

    /** A short touch on [v] (for the keys that act on touch, repeating while held). */
    fun touch(v: View) {
        // Both events share the down time t, and the up comes 50 later.
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Waits longer than click does, then reports.
        idle(300); report()
    }

    @Test
    fun typing() {
        open(action = EditorInfo.IME_ACTION_SEND)
        var action = -1
        edit.setOnEditorActionListener { _, a, _ -> action = a; true }
        type("hi")
        // 32 is the space character; the first letter of the field comes out capitalised, so "hi"
        // and a space give "Hi ".
        press(32)
        assertEquals("Hi ", text())
        press(-1)
        press('W'.code, 'e'.code)
        press(-1, -11)
        press('O'.code, 'K'.code, -12)
        press(-200)
        press('1'.code, -1)
        press('~'.code, -12)
        press('x'.code, -5)
        // The text these key presses add up to.
        assertEquals("Hi WeOK1~", text())
        // The key with code 10, the line feed, carries the label for the editor's send action.
        assertEquals(app.getString(R.string.labelinosendinokey), keyboard!!.keys.first { it.codes[0] == 10 }.label)
        press(10)
        // Pressing it delivers IME_ACTION_SEND to the editor's listener.
        assertEquals(EditorInfo.IME_ACTION_SEND, action)
    }

    @Test
    fun languageSwitchesAndIsKeptForTheNextStart() {
        open()
        val button = view(R.id.btn_switch_language) as TextView
        // The default label names the other layout; clicking switches the keyboard to it.
        assertEquals(app.getString(R.string.labelinoarabic), button.text.toString())
        click(button)
        assertEquals(app.getString(R.string.enginoime), button.text.toString())
        press('ب'.code)
        assertEquals("ب", text())
        // The switch is stored as input language 0.
        assertEquals(0, prefs.preferences.getInt("INPUT_LANGUAGE", -1))

        open()
        // A new open reads the stored language and starts on the switched layout.
        assertEquals(app.getString(R.string.enginoime), (view(R.id.btn_switch_language) as TextView).text.toString())
        press('ت'.code, -15)
        press('a'.code)
        assertEquals("تa", text())
        // After these presses the stored value is 1, and "a" comes out as a Latin letter.
        assertEquals(1, prefs.preferences.getInt("INPUT_LANGUAGE", -1))
    }

    @Test
    fun suggestionsCompleteTheTypedWord() {
        // Set before open, so the keyboard reads it when it starts.
        prefs.saveBoolean("prefPrediction", true)
        open()
        type("pe")
        val strip = view(R.id.prediction) as RecyclerView
        assertEquals(View.VISIBLE, strip.visibility)
        // Measured and laid out by hand so the RecyclerView creates its item views; without a
        // layout pass its childCount is 0.
        strip.measure(0, 0); strip.layout(0, 0, 1000, 100)
        val words = (0 until strip.childCount).map { (strip.getChildAt(it).child(R.id.words) as TextView).text.toString() }
        assertTrue(words.toString(), "People" in words)
        // Tapping a suggestion replaces the typed "Pe" and adds a space.
        click(strip.getChildAt(words.indexOf("People")).child(R.id.words))
        assertEquals("People ", text())
    }

    @Test
    fun emojiPanel() {
        open()
        // At the start of the field, "a" is typed as "A".
        type("a")
        click(view(R.id.btn_insert_emoticon))
        val popup = ime.suggestionPopup!!
        assertTrue(popup.isShowing)
        val root = popup.contentView
        click(root.child(R.id.emojis_tab_1_people))
        // Page 1 of the pager is the people tab, taken from the adapter's items rather than from
        // the pager's children.
        val page = (popup.emojiPager.adapter as EmojiPopupWindow.EmojiPagerAdapter).items[1].rootView as GridView
        val cell = page.getChildAt(0) as TextView
        val emoji = cell.text.toString()
        // performItemClick stands in for a tap on the first cell.
        page.performItemClick(cell, 0, 0)
        idle(200); report()
        assertEquals("A$emoji", text())
        // Backspace acts on touch and removes the whole emoji, however many chars it spans,
        // leaving "A".
        touch(root.child(R.id.emojis_backspace))
        assertEquals("A", text())
        // The abc key closes the panel.
        click(root.child(R.id.abc_keyboard))
        assertFalse(popup.isShowing)
        // The emoji is saved as the only recent one in the "emojicon" preferences.
        assertEquals(emoji, app.getSharedPreferences("emojicon", Context.MODE_PRIVATE).getString("recent_emojis", ""))

        // The next keyboard's panel lists it under recents.
        open()
        click(view(R.id.btn_insert_emoticon))
        // Page 0 is the recents tab of the next keyboard's panel.
        click(ime.suggestionPopup!!.contentView.child(R.id.emojis_tab_0_recents))
        val recents = (ime.suggestionPopup!!.emojiPager.adapter as EmojiPopupWindow.EmojiPagerAdapter).items[0].rootView as GridView
        assertEquals(emoji, (recents.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun voicePopup() {
        open()
        click(view(R.id.mic))
        // Without RECORD_AUDIO, the mic opens the permission screen; it is started from a service,
        // hence the new-task flag.
        val asked = nextStarted()!!
        assertEquals(InnovativePermissionActivity::class.java.name, asked.component!!.className)
        assertTrue(asked.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals("service", asked.getStringExtra("call"))

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val recognizer = ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "com.example.speech"; name = "Recognizer" } }
        // Registers a service for RecognitionService.SERVICE_INTERFACE, so the device appears to
        // have a speech recognizer.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE), recognizer)
        open()
        click(view(R.id.mic))
        val popup = ime.keyboardPopup!!
        assertTrue(popup.isShowing)
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("hello there")) }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results)
        idle(200); report()
        // The recognized text is committed with a trailing space.
        assertEquals("hello there ", text())
        val root = popup.contentView
        click(root.child(R.id.comma))
        click(root.child(R.id.dot))
        click(root.child(R.id.space))
        touch(root.child(R.id.back))
        // Comma, dot and space are added, and back removes that space: "hello there " becomes
        // "hello there ,.".
        assertEquals("hello there ,.", text())
    }

    @Test
    fun keyboardTakesTheSavedTheme() {
        open()
        // With no saved theme, the default theme's text color is used.
        assertEquals(app.getColor(R.color.t1inotextinocolor), (view(R.id.btn_switch_language) as TextView).currentTextColor)
        val repository = get<InnovativeDataRepository>(InnovativeDataRepository::class.java)
        // Selects index 1 of the premium list; open with again rebuilds the input on the same
        // service.
        repository.setSelectedThemePref(repository.getPremiumList()[1])
        open(again = true)
        // The premium theme colors the background of the view holding mainLayout.
        assertEquals(app.getColor(R.color.premium_theme_2_bg), (view(R.id.mainLayout).parent as View)
            .let { (it.background as ColorDrawable).color })
        repository.setSelectedThemePref(repository.getGradientList()[2])
        open(again = true)
        // The gradient theme gives white text.
        assertEquals(app.getColor(R.color.white), (view(R.id.btn_switch_language) as TextView).currentTextColor)
        repository.saveImageThemeUri("")
        open(again = true)
        assertNotNull((view(R.id.background_img) as ImageView).drawable)
    }

    @Test
    fun everyThemeBuildsAndDrawsTheKeyboardAndItsPanels() {
        open()
        // 1080 by 1000 pixels, so each view drawn at 1080 by 800 fits.
        val canvas = Canvas(Bitmap.createBitmap(1080, 1000, Bitmap.Config.ARGB_8888))
        fun View.drawn() { measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY)); layout(0, 0, 1080, 800); draw(canvas) }
        val repository = get<InnovativeDataRepository>(InnovativeDataRepository::class.java)
        val built = mutableSetOf<View>()
        // Each theme of all three lists is selected in turn, and the keyboard is started again
        // after each one.
        for (theme in repository.getThemeList() + repository.getGradientList() + repository.getPremiumList()) {
            repository.setSelectedThemePref(theme)
            open(again = true)
            // Each theme builds its own keyboard and panels: none is left from the theme before.
            for (view in listOf(ime.inputViewLayout!!, ime.suggestionPopup!!.contentView, ime.keyboardPopup!!.contentView))
                // add returns false for a view already seen, so a view reused from an earlier
                // theme fails with that theme's fragment and id.
                assertTrue("${theme.themeFragment} ${theme.themeId}: a view of the theme before", built.add(view))
            // The keyboard is drawn before each of the three presses, so every layout reached is
            // drawn once.
            for (code in listOf(-1, -200, -12)) { ime.keyboardView!!.draw(canvas); press(code) }
            ime.suggestionPopup!!.contentView.drawn()
            ime.keyboardPopup!!.contentView.drawn()
        }
    }

    @Test
    fun settingsFollowTheSettingsScreen() {
        keyboardOn()
        val settings = launch(SettingActivity::class.java).get()
        // Sound and vibration on; key preview off (on by default); prediction stays on.
        for (row in listOf(R.id.soundLayout, R.id.vibrateLayout, R.id.keyPreviewLayout)) settings.findViewById<View>(row)!!.performClick()
        open()
        // The shadow vibrator records the length of the last vibration.
        val vibrator = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        // The static count is reset before the first key.
        ClickSounds.count = 0
        down('q'.code)
        // Key preview is checked while the key is still down.
        assertFalse(ime.keyboardView!!.isPreviewEnabled)
        up()
        // One key gives a 50 ms vibration and one click sound.
        assertEquals(50L, vibrator.milliseconds)
        assertEquals(1, ClickSounds.count)
        // With prediction on, the typed letter stays composing, spanning 0 to 1.
        assertEquals(0 to 1, BaseInputConnection.getComposingSpanStart(edit.text) to BaseInputConnection.getComposingSpanEnd(edit.text))

        // Sound off, key preview on, prediction off: the next field follows.
        for (row in listOf(R.id.soundLayout, R.id.keyPreviewLayout, R.id.predictionLayout)) settings.findViewById<View>(row)!!.performClick()
        // The same service is started on a new editor and reads the changed settings.
        open(again = true)
        ClickSounds.count = 0
        down('w'.code)
        assertTrue(ime.keyboardView!!.isPreviewEnabled)
        up()
        assertEquals(0, ClickSounds.count)
        press('e'.code)
        assertEquals("We", text())
        // With prediction off, letters are committed without any composing span.
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(edit.text))
    }

    @Test
    fun appAndSettingsKeysOpenTheApp() {
        open()
        click(view(R.id.btn_settings))
        click(view(R.id.btn_theme))
        // Five actions in all; the loop checks the first three started intents, each opening the
        // splash screen in a new task.
        press(-200, -1, -16)
        for (i in 1..3) {
            val started = nextStarted()!!
            assertEquals(InnovativeSplashActivity::class.java.name, started.component!!.className)
            assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        }
    }

    @Test
    fun adStripStaysHiddenWithoutFill() {
        open()
        // The keyboard asked for an ad (the no-fill path marks the next start for a new load).
        assertTrue(prefs.getBoolean("isBannerFirstAd", false))
        assertEquals(View.GONE, view(R.id.rl_banner_container).visibility)
    }

    @Test
    fun separatorsAddASpaceAndTheNextSentenceStartsWithACapital() {
        prefs.saveBoolean("prefPrediction", true)
        open(EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_FLAG_CAP_SENTENCES)
        type("ok.")
        // The period is followed by a space, and the next word starts with a capital.
        assertEquals("Ok. ", text())
        type("no,,")
        // A repeated separator goes before the space.
        assertEquals("Ok. No,, ", text())
    }

    @Test
    fun deleteShortensTheWordOrDeletesInEveryEditor() {
        prefs.saveBoolean("prefPrediction", true)
        open()
        type("abc")
        press(-5)
        assertEquals("Ab", text())
        // After a delete, the remaining letters stay composing, spanning 0 to 2.
        assertEquals(0 to 2, BaseInputConnection.getComposingSpanStart(edit.text) to BaseInputConnection.getComposingSpanEnd(edit.text))
        press(32, -5, -5)
        // After the space, the first delete removes the space and the second removes the "b",
        // leaving "A".
        assertEquals("A", text())

        // An editor that gives no extracted text (as many web and custom editors do).
        open(again = true, editor = { context -> object : EditText(context) {
            // An editor whose connection returns null from getExtractedText; delete must still
            // work there.
            override fun onCreateInputConnection(info: EditorInfo): InputConnection =
                object : InputConnectionWrapper(super.onCreateInputConnection(info), true) {
                    override fun getExtractedText(request: ExtractedTextRequest?, flags: Int): ExtractedText? = null
                }
        } })
        type("xy ")
        press(-5, -5)
        // "xy " becomes "Xy ", and the two deletes remove the space and the "y".
        assertEquals("X", text())
    }

    @Test
    fun enterKeyFollowsTheEditor() {
        prefs.saveBoolean("prefPrediction", true)
        // In a multi-line field, code 10 inserts a newline.
        open(EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE)
        type("hi")
        press(10)
        type("yo")
        // The word after the newline is not capitalised.
        assertEquals("Hi\nyo", text())

        open(action = EditorInfo.IME_ACTION_GO, again = true)
        val actions = mutableListOf<Int>()
        edit.setOnEditorActionListener { _, a, _ -> actions += a; true }
        // For a GO field, the key with code 10 carries the go label.
        assertEquals(app.getString(R.string.labelinogoinokey), keyboard!!.keys.first { it.codes[0] == 10 }.label)
        type("go")
        press(10)
        // The key sends GO and inserts no newline.
        assertEquals("Go" to listOf(EditorInfo.IME_ACTION_GO), text() to actions)

        open(action = EditorInfo.IME_ACTION_DONE, again = true)
        actions.clear()
        edit.setOnEditorActionListener { _, a, _ -> actions += a; true }
        type("ok")
        press(10)
        // A DONE field behaves the same way with its own action.
        assertEquals("Ok" to listOf(EditorInfo.IME_ACTION_DONE), text() to actions)
    }

    @Test
    fun numberAndEmailFieldsGetTheirLayouts() {
        prefs.saveBoolean("prefPrediction", true)
        open(EditorInfo.TYPE_CLASS_NUMBER)
        click(view(R.id.btn_switch_language))
        press('1'.code, '2'.code, -5, '3'.code)
        // "1" and "2", one delete, then "3" give "13".
        assertEquals("13", text())

        open(EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, again = true)
        click(view(R.id.btn_switch_language))
        type("me@x")
        press(-46)
        type("y")
        // Per this assertion, -46 inserts ".com"; the email field keeps no composing span.
        assertEquals("me@x.comy", text())
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(edit.text))
    }

    @Test
    fun urduLayouts() {
        // Set before open; it is the value the language-switch test stores after moving to the
        // Urdu layout.
        prefs.preferences.edit().putInt("INPUT_LANGUAGE", 0).apply()
        open()
        // The alt layer lasts one character.
        press(-1, 1614)
        press('ب'.code)
        // The alt-layer character is followed by a plain "ب", so the layer applied to one key
        // only.
        assertEquals("\u064eب", text())
        press(-2)
        press('۱'.code, -800)
        press(1567, -2)
        press('ک'.code, 1548)
        // The full text typed across the Urdu and number layers.
        assertEquals("\u064eب۱؟ ک، ", text())
    }

    @Test
    fun emojiKeysTypeTheWholeEmojiAfterAShift() {
        open()
        // Symbols, the emoji keys, then delete on the empty field, which shifts the layout.
        press(-200, -300, -5, 128512)
        // 128512 lies above U+FFFF, so it must arrive as a two-char surrogate pair, as asserted.
        assertEquals("\uD83D\uDE00", text())
    }

    @Test
    fun longPressTypesTheKeysAlternate() {
        open()
        // Holding "q" for 800 before lifting types its alternate, "1", instead of "q".
        down('q'.code); idle(800); up()
        click(view(R.id.btn_switch_language))
        down('ب'.code); idle(800); up()
        // The held Urdu key likewise types its alternate, giving "1پ".
        assertEquals("1پ", text())
    }

    @Test
    fun suggestionsFollowTheTypedCaseAndAutoCompletion() {
        prefs.saveBoolean("prefPrediction", true)
        prefs.saveBoolean("prefAutoComplate", true)
        open()
        press(-1, -1, -11)
        type("PE")
        press(-12)
        type("o.")
        // The completion keeps the case the word was typed in.
        assertEquals("PEople. ", text())
        // Moving the cursor ends the word: the letters stay and the next ones go where the cursor is.
        type("wa")
        edit.setSelection(0)
        report()
        type("x")
        // With the cursor moved to 0, "x" goes in at the front, and "wa" stays at the end.
        assertEquals("xPEople. wa", text())
        // A separator after the word ended that way adds no stale suggestion.
        edit.setSelection(edit.length())
        report()
        type("pe")
        edit.setSelection(0)
        report()
        press(','.code)
        // The comma goes in at the cursor, and no suggestion is added for the word ended there.
        assertEquals(", xPEople. wape", text())
    }

    @Test
    fun voiceErrorsAndUrduVoiceNeedsTheNetwork() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val recognizer = ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "com.example.speech"; name = "Recognizer" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE), recognizer)
        open()
        click(view(R.id.mic))
        val popup = ime.keyboardPopup!!
        // A NO_MATCH error arrives while the voice popup is open.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        idle()
        assertEquals(app.getString(R.string.errorinorecogniz), popup.messageText.text.toString())
        // The error message is shown in red.
        assertEquals(app.getColor(R.color.red), popup.messageText.currentTextColor)
        // The mic key again closes the popup.
        click(view(R.id.mic))
        assertFalse(popup.isShowing)

        click(view(R.id.btn_switch_language))
        // Removes the active network.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager).setActiveNetworkInfo(null)
        click(view(R.id.mic))
        // After the language switch, the mic needs a network: it shows a toast and keeps the popup
        // closed.
        assertEquals(app.getString(R.string.networkinorequired), ShadowToast.getTextOfLatestToast())
        assertFalse(popup.isShowing)
    }
}
