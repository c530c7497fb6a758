/*
 * Runs an input method service with an English layout set and a set of Arabic-named layouts. It
 * also provides a word-suggestion strip, emoji and speech popups, and an ad banner inside an input
 * view chosen by theme. Keys from the on-screen view arrive in onKey, which either swaps the
 * CustomKeyboard shown by keyboardView or passes the code to handleTypedCharacter, handleCharacter
 * or handleDelete. Those methods build the current word in composingText, mirror it into the
 * editor as composing text, look up completions in the dictionary and commit text through
 * currentInputConnection. Preference flags for vibration, sound, key preview, prediction and
 * auto-complete are reloaded on every input-view start and on any shared-preference change. The
 * platform calls onCreate, onInitializeInterface and onCreateInputView before onStartInput and
 * onStartInputView, and most methods here rely on the views and keyboards those calls create,
 * through non-null assertions.
 */
package com.melnodor.urdu.english.keyboard.innovativeKeyboardService

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.method.MetaKeyKeyListener
import android.util.Log
import android.view.Gravity
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapters.AdmobBannerKeybaordBinding
import app.ads.BannerAdManager
import app.ads.NativeAdHelper
import app.listeners.ScreenActionListener
import app.emojipanel.EmojiPanelLayoutListener
import app.emojipanel.EmojiPopupWindow
import app.ads.splash.ClickDispatcher
import app.ads.splash.OptionClickListener
import app.ads.splash.ResultCallback
import app.ads.splash.ActionClickListener
import app.ads.splash.CallbackDispatcher
import app.ads.splash.ActivityResultListener
import app.emojipanel.EmojiCategoryPage
import app.ads.splash.SuggestionListener
import app.ads.splash.ToolbarClickListener
import permissions.PermissionHelper
import app.core.PreferenceStore
import app.keyboard.KeyboardSpaceTarget
import app.conversation.listeners.PopupLayoutListener
import app.conversation.listeners.ThemedKeyboardPopup

import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativemodels.InnovativeDictionary
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativePermissionActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeSplashActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.InnovativeMyArabicKeyboardView
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.CustomKeyboard
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.zagum.speechrecognitionview.RecognitionProgressView
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter
import com.google.android.gms.ads.nativead.NativeAd

import java.util.ArrayList
import java.util.Locale

@SuppressLint("NewApi")
class KeyboardInnovativeService : InputMethodService(), KeyboardView.OnKeyboardActionListener,
    SharedPreferences.OnSharedPreferenceChangeListener, EmojiCategoryPage.EmojiPanelMarker {
    /**
     * When true, a separator key or the done action commits the first entry of suggestions instead
     * of the word as typed; read from the "prefAutoComplate" preference.
     */
    var autoCompleteEnabled = false
    /**
     * Set true for phone, number and datetime fields in onStartInput. While it is true, the symbol
     * and shift keys lead to numberKeypad, and typed characters are committed at once instead of
     * being composed.
     */
    @JvmField
    var numericInput = false
    /**
     * Reset to false on every onStartInput and set to isFullscreenMode only for text fields that
     * carry the auto-complete flag; while true, onDisplayCompletions shows the editor's own
     * completions and refreshCandidates and refreshComposingSuggestions do nothing.
     */
    var isFullscreen = false
    /**
     * Each CustomKeyboard field is built from its XML in onInitializeInterface, and onKey and the
     * switch methods compare keyboardView.keyboard against these instances to choose the next
     * layout.
     */
    var arabicQwerty: CustomKeyboard? = null
    @JvmField
    var speechRecognizer: SpeechRecognizer? = null
    @JvmField
    var predictionEnabled = false
    var englishShiftEmailKeyboard: CustomKeyboard? = null
    var suggestionsView: RecyclerView? = null
    var emojiKeyboard: CustomKeyboard? = null
    /**
     * Theme family read from "selected_theme_fragment"; onCreateInputView and
     * onCreateCandidatesView match it against four fixed strings, and any other value inflates
     * nothing.
     */
    var selectedTheme: String? = "Solid_Theme"
    var inputVariation = 0
    var englishQwertyVc: CustomKeyboard? = null
    var englishQwerty: CustomKeyboard? = null
    var englishEmailKeyboard: CustomKeyboard? = null
    var arabicQwertyAlt: CustomKeyboard? = null
    var englishSymbolsKeyboard: CustomKeyboard? = null
    var englishSymbolsTwoKeyboard: CustomKeyboard? = null
    @JvmField
    var keyboardPopup: ThemedKeyboardPopup? = null
    var englishShiftKeyboard: CustomKeyboard? = null
    var englishCapsEmailKeyboard: CustomKeyboard? = null
    var urduSymbolsKeyboard: CustomKeyboard? = null
    @JvmField
    var isEmailField = false
    /**
     * Whether englishQwerty is shown shifted, as set by updateShiftState and
     * updateKeyboardForLanguage; the -1 key reads it to decide between unshifting and moving to
     * englishQwertyVc.
     */
    var shiftOn = false
    var editorInfo: EditorInfo? = null
    /**
     * Layout chosen in onStartInput for the field's input class; only its enter key is relabelled
     * there, while the layout actually shown is set by updateKeyboardForLanguage.
     */
    var currentKeyboard: CustomKeyboard? = null
    @JvmField
    var inputLanguage = INPUT_ENGLISH
    /**
     * True while an alternate Arabic layout opened by -1 or -100 is shown; the next ordinary
     * character key in onKey switches back to the base layout and clears it, so the alternate
     * layout lasts for one character.
     */
    var altKeyboardActive = false
    var arabicEmailKeyboard: CustomKeyboard? = null
    @JvmField
    var vibrateEnabled = false
    @JvmField
    var soundEnabled = false
    /**
     * Loaded from resources in onCreate; a character found here, outside email fields, goes to
     * handleCharacter instead of handleTypedCharacter.
     */
    var wordSeparators: String = ""
    /**
     * Loaded from resources in onCreate; a separator also found here skips the extra
     * updateShiftState call that onKey makes for other separators.
     */
    var specialSeparators: String = ""
    var capsEnabled = false
    var selectedImageUri: String? = ""
    var menuLayout: RelativeLayout? = null
    var keyPreviewEnabled = false
    @JvmField
    var isListening = false
    var numberKeypad: CustomKeyboard? = null
    @JvmField
    var speechProgressView: RecognitionProgressView? = null
    var suggestionAdapter: SuggestionAdapter? = null
    /**
     * Entries of the suggestion strip. It holds either the composing word alone (from
     * refreshCandidates and refreshComposingSuggestions) or dictionary completions, and index 0 is
     * what commitComposing and the auto-complete path commit.
     */
    var suggestions: MutableList<String?>? = null
    @JvmField
    val composingText = StringBuilder()
    var speechIntent: Intent? = null
    var arabicEmailTwoKeyboard: CustomKeyboard? = null
    /**
     * Hardware meta-key state threaded through MetaKeyKeyListener by handleHardwareKey and
     * onKeyUp; cleared on a fresh, non-restarting onStartInput.
     */
    var metaState: Long = 0
    /**
     * Set to "ADD_SPACE" by swipeRight so that commitComposing adds a space after the committed
     * suggestion; commitComposing resets it after use and also when there is no word to commit.
     */
    var pendingAction = ""
    var dictionary: InnovativeDictionary? = null
    var arabicSymbolsKeyboard: CustomKeyboard? = null
    var arabicSymbolsTwoKeyboard: CustomKeyboard? = null
    var inputViewLayout: LinearLayout? = null
    @JvmField
    var keyboardView: InnovativeMyArabicKeyboardView? = null
    var rootLayout: ConstraintLayout? = null
    /**
     * Computed by onKey for each separator and passed as handleCharacter's isShift argument: true
     * for the first separator after any other key, false for every further separator in a row.
     */
    var isSpeaking = false
    @JvmField
    var recognitionAvailable = false
    var emoticonButton: ImageView? = null
    var topButtonsLayout: RelativeLayout? = null
    /**
     * True right after a separator outside an email field; every other key, and every key in an
     * email field, sets it back to false.
     */
    var wordStarted = false
    var suggestionPopup: EmojiPopupWindow? = null
    var arabicSymbolsAltKeyboard: CustomKeyboard? = null
    var bannerContainer: RelativeLayout? = null
    var settingsButton: ImageView? = null
    var themeButton: ImageView? = null
    @JvmField
    var switchLanguageButton: Button? = null
    var micButton: ImageView? = null
    var bannerLayout: LinearLayout? = null
    var adLabel: TextView? = null
    /**
     * Index inside the selected theme family from getSelectedTheme; it picks the layout in
     * onCreateInputView and the language-button style in onCreateCandidatesView.
     */
    var themeVariant = 0
    var buttonBackground: Drawable? = null
    /**
     * Text colour for the language button and for every SuggestionAdapter built by setSuggestions;
     * set in onCreateCandidatesView.
     */
    var textColor = 0
    /**
     * lastTheme, lastImageUri and lastThemeIndex hold the values the current input view was built
     * with; onStartInputView rebuilds the view when the stored values differ. "uri__" and -1 mean
     * no view has been built yet.
     */
    var lastTheme: String? = ""
    var lastImageUri: String? = "uri__"
    var lastThemeIndex = -1
    /**
     * Time of the last handleDelete; a delete within 80 ms of the previous one gives no vibration
     * or click, which keeps repeated deletes quiet.
     */
    var lastKeyTime: Long = 0
    /**
     * maxWidth value the keyboards were last rebuilt for; it is only updated on calls after the
     * first build.
     */
    var cachedMaxWidth = 0

    /**
     * Builds every key layout. The first call always builds because arabicQwerty is null, and
     * later calls rebuild only when maxWidth differs from cachedMaxWidth. Example: with maxWidth
     * 1080, the first call builds, the second compares 0 with 1080, stores 1080 and rebuilds, and
     * a third call with 1080 returns early.
     */
    override fun onInitializeInterface() {
        if (arabicQwerty != null) {

            if (cachedMaxWidth == maxWidth) {
                return
            }
            cachedMaxWidth = maxWidth
        }

        arabicQwerty = CustomKeyboard(this, R.xml.inoqwertyinoarabic)
        arabicEmailKeyboard = CustomKeyboard(this, R.xml.inoarabicinoemail)
        arabicQwertyAlt = CustomKeyboard(this, R.xml.inoqwertyinoarbicinoc)
        arabicEmailTwoKeyboard = CustomKeyboard(this, R.xml.inoarabicinoemail2)
        arabicSymbolsKeyboard = CustomKeyboard(this, R.xml.inosymbolsinoarabic)
        arabicSymbolsTwoKeyboard = CustomKeyboard(this, R.xml.inosymbolsinoarabictwo)
        urduSymbolsKeyboard = CustomKeyboard(this, R.xml.inourduinosymbols)
        englishSymbolsKeyboard = CustomKeyboard(this, R.xml.inosymbolsinoenglish)
        englishSymbolsTwoKeyboard = CustomKeyboard(this, R.xml.inosymbolsinoenglishinotwo)
        numberKeypad = CustomKeyboard(this, R.xml.inokeypadinonumber)
        englishQwerty = CustomKeyboard(this, R.xml.inoqwertyinoenglish)

        englishEmailKeyboard = CustomKeyboard(this, R.xml.inoenglishemail)
        englishQwertyVc = CustomKeyboard(this, R.xml.inoqwertyinoenglishvc)
        englishCapsEmailKeyboard = CustomKeyboard(this, R.xml.inoenglishinocinoemail)
        englishShiftKeyboard = CustomKeyboard(this, R.xml.inoqwertyinoenglishinoshift)
        englishShiftEmailKeyboard = CustomKeyboard(this, R.xml.inoenglishshiftinoemail)

        emojiKeyboard = CustomKeyboard(this, R.xml.inoqwertyinoemoji)

        // Built from the same XML as arabicSymbolsTwoKeyboard but as a separate instance, so
        // identity checks in onKey can tell the layout opened by -402/-301 apart from the one
        // reached by paging with -1.
        arabicSymbolsAltKeyboard = CustomKeyboard(this, R.xml.inosymbolsinoarabictwo)

    }

    /**
     * Inflates the input view for the stored theme, finds the toolbar and banner views, applies
     * preferences, selects the layout for the current language and wires the popups and click
     * handlers. It also runs again from onStartInputView when the theme changes, replacing every
     * view field.
     */
    @SuppressLint("InflateParams")
    override fun onCreateInputView(): View {
        // Cleared first so that a theme value without a matching layout leaves keyboardView null;
        // the later keyboardView!! then throws instead of reusing the previous view's keyboard.
        keyboardView = null

        themeVariant = PreferenceStore.PrefsProvider.getInstance(this).getSelectedTheme()
        lastThemeIndex = themeVariant
        selectedTheme = PreferenceStore.PrefsProvider.getInstance(this)
            .getStringOrDefault("selected_theme_fragment", "Solid_Theme")
        lastTheme = selectedTheme
        lastThemeIndex = themeVariant

        selectedImageUri = PreferenceStore.PrefsProvider.getInstance(this).getString("selected_image_uri")
        lastImageUri = selectedImageUri

        // Marks the next onStartInputView as the first banner for this view; the fallback branch
        // there loads one banner while the flag is true and then clears it.
        PreferenceStore.PrefsProvider.getInstance(this).saveBoolean("isBannerFirstAd", true)

        // Every inflated layout needs mainLayout, urduSimple and the toolbar and banner ids read
        // below, because they are dereferenced with !! or casts, so a layout missing one of them
        // throws.
        when (selectedTheme) {
            "Solid_Theme" -> {
                // Example: themeVariant 5 inflates inputinno6; a variant outside 0..23 gives null,
                // so nothing is inflated and the view fields are left unchanged.
                val layoutRes = when (themeVariant) {
                    0 -> R.layout.inputinno1
                    1 -> R.layout.inputinno2
                    2 -> R.layout.inputinno3
                    3 -> R.layout.inputinno4
                    4 -> R.layout.inputinno5
                    5 -> R.layout.inputinno6
                    6 -> R.layout.inputinno7
                    7 -> R.layout.inputinno8
                    8 -> R.layout.inputinno9
                    9 -> R.layout.inputinno10
                    10 -> R.layout.inputinno11
                    11 -> R.layout.inputinno12
                    12 -> R.layout.inputinno13
                    13 -> R.layout.inputinno14
                    14 -> R.layout.inputinno15
                    15 -> R.layout.inputinno16
                    16 -> R.layout.inputinno17
                    17 -> R.layout.inputinno18
                    18 -> R.layout.inputinno19
                    19 -> R.layout.inputinno20
                    20 -> R.layout.inputinno21
                    21 -> R.layout.inputinno22
                    22 -> R.layout.inputinno23
                    23 -> R.layout.inputinno24
                    else -> null
                }

                layoutRes?.let { layout ->
                    inputViewLayout = LayoutInflater.from(this).inflate(
                        layout, null
                    ) as LinearLayout
                    rootLayout =
                        inputViewLayout?.findViewById(R.id.mainLayout)

                    keyboardView = rootLayout?.findViewById(R.id.urduSimple)
                }
            }

            "premium_Theme" -> {
                // Stays -1 when themeVariant matches no premium layout; each premium variant also
                // sets the colour painted behind the whole inflated layout.
                var bgColor = -1

                val layout = when (themeVariant) {
                    0 -> {bgColor = R.color.premium_theme_1_bg; R.layout.input_with_premium_images_theme_1 }
                    1 -> {bgColor = R.color.premium_theme_2_bg; R.layout.input_with_premium_images_theme_2 }
                    2 -> {bgColor = R.color.white; R.layout.input_with_premium_images_theme_3 }
                    3 -> {bgColor = R.color.black; R.layout.input_with_premium_images_theme_4 }
                    4 -> {bgColor = R.color.black; R.layout.input_with_premium_images_theme_5 }
                    5 -> {bgColor = R.color.black; R.layout.input_with_premium_images_theme_6 }
                    6 -> {bgColor = R.color.black; R.layout.input_with_premium_images_theme_7 }
                    7 -> {bgColor = R.color.black; R.layout.input_with_premium_images_theme_8 }
                    else -> null
                }

                // Both a layout and a colour are required, so an unknown premium variant inflates
                // nothing.
                if (layout != null && bgColor != -1) {
                    inputViewLayout = (LayoutInflater.from(this).inflate(
                        layout, null
                    ) as LinearLayout).apply {
                        setBackgroundColor(getColor(bgColor))
                    }

                    rootLayout = inputViewLayout!!.findViewById(R.id.mainLayout)
                    keyboardView = rootLayout?.findViewById(R.id.urduSimple)
                }
            }

            "Image_Theme" -> {

                inputViewLayout =
                    LayoutInflater.from(this).inflate(
                        R.layout.input_with_image_background, null
                    ) as LinearLayout

                rootLayout =
                    inputViewLayout?.findViewById(R.id.mainLayout)

                keyboardView =
                    rootLayout?.findViewById(R.id.urduSimple)

                val glide: RequestBuilder<*> =
                    if (selectedImageUri != "") {
                        val uri = Uri.parse(selectedImageUri)
                        Glide.with(this).load(uri).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .skipMemoryCache(true)
                    } else {
                        Glide.with(this)
                            .load(R.drawable.frame_default).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                    }

                // The layout's background_img view must be an ImageView, or the cast throws.
                glide.into(rootLayout?.findViewById<View>(R.id.background_img) as ImageView)
            }

            "Gradient_Image" -> {

                val layoutRes = when (themeVariant) {

                    0 -> R.layout.input_with_gradient_background_1
                    1 -> R.layout.input_with_gradient_background_2
                    2 -> R.layout.input_with_gradient_background_3
                    3 -> R.layout.input_with_gradient_background_4
                    4 -> R.layout.input_with_gradient_background_5
                    5 -> R.layout.input_with_gradient_background_6
                    6 -> R.layout.input_with_gradient_background_7
                    7 -> R.layout.input_with_gradient_background_8
                    else -> null
                }

                layoutRes?.let { layout ->
                    inputViewLayout =
                        LayoutInflater.from(this).inflate(
                            layout, null
                        ) as LinearLayout

                    rootLayout =
                        inputViewLayout?.findViewById(R.id.mainLayout)

                    keyboardView =
                        rootLayout?.findViewById(R.id.urduSimple)
                }
            }

        }

        // Throws when no theme branch inflated a layout and no earlier root exists; if an earlier
        // view exists, its root is reused here.
        val n = rootLayout!!
        bannerContainer = n.findViewById(R.id.rl_banner_container)
        this.menuLayout = n.findViewById(R.id.menuee)
        this.switchLanguageButton = n.findViewById(R.id.btn_switch_language)
        this.settingsButton = n.findViewById(R.id.btn_settings)
        this.micButton = n.findViewById<View>(R.id.mic) as ImageView

        this@KeyboardInnovativeService.emoticonButton =
            n.findViewById(R.id.btn_insert_emoticon)


        // Banner Ads Views
        this.bannerLayout = n.findViewById<View>(R.id.llBannerContainer) as LinearLayout
        this.adLabel = n.findViewById(R.id.tvAdLabel)

        Log.d("Ads_", "onCreateInputView: ")


        // loadPredictionPref may call showTopBar before suggestionsView is assigned below; on the
        // first build that call does nothing, and on a rebuild it acts on the previous view's
        // strip.
        loadVibrateSoundPrefs()
        loadKeyPreviewPref()
        loadAutoCompletePref()
        loadPredictionPref()

        // The strip is a horizontal RecyclerView, and setSuggestions fills it with a new
        // SuggestionAdapter for each list.
        suggestionsView =
            n.findViewById(R.id.prediction)
        suggestionsView!!.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        suggestions = ArrayList()
        topButtonsLayout = n.findViewById(R.id.buttons_top)

        // Needs keyboardView and switchLanguageButton, both found above; sets the layout and the
        // shift state for the current language and field.
        updateKeyboardForLanguage()
        // onCreateCandidatesView styles switchLanguageButton for the theme, so it has to run after
        // that button is found.
        setCandidatesView(onCreateCandidatesView())

        // Key preview stays off by default; onPress turns it on per key only when the preference
        // allows it.
        keyboardView!!.isPreviewEnabled = false
        // Both branches build the same popup; the language does not change its arguments.
        keyboardPopup = if (inputLanguage == INPUT_ARABIC) {
            ThemedKeyboardPopup(keyboardView, this@KeyboardInnovativeService, themeVariant)
        } else {
            ThemedKeyboardPopup(keyboardView, this@KeyboardInnovativeService, themeVariant)
        }
        keyboardView!!.viewTreeObserver.addOnGlobalLayoutListener(
            PopupLayoutListener(
                keyboardPopup!!
            )
        )
        // The freshly inflated views have not been laid out yet, so these widths and heights are 0
        // here; showSpeechPopup and showSuggestionPopup set them again before showing.
        keyboardPopup!!.width = rootLayout!!.width
        keyboardPopup!!.height =
            (this.menuLayout!!.height + keyboardView!!.height)

        suggestionPopup = EmojiPopupWindow(this@KeyboardInnovativeService, keyboardView)
        suggestionPopup!!.keyboardView.viewTreeObserver.addOnGlobalLayoutListener(
            EmojiPanelLayoutListener(suggestionPopup!!)
        )
        suggestionPopup!!.width = rootLayout!!.width
        suggestionPopup!!.height = (this.menuLayout!!.height + keyboardView!!.height)

        // Routes every key, press, release and swipe of keyboardView to this service's
        // KeyboardView.OnKeyboardActionListener methods.
        keyboardView!!.setOnKeyboardActionListener(this@KeyboardInnovativeService)

        // The toolbar buttons get click handlers from app.ads.splash and app.listeners, each built
        // with an index and this service.
        this.settingsButton!!.setOnClickListener(ActionClickListener(0, this))
        this.micButton!!.setOnClickListener(ScreenActionListener(this, 1))

        themeButton = n.findViewById(R.id.btn_theme)

        this@KeyboardInnovativeService.emoticonButton!!.setOnClickListener(
            ToolbarClickListener(
                this,
                0
            )
        )
        themeButton!!.setOnClickListener(OptionClickListener(0, this))

        this.switchLanguageButton!!.setOnClickListener(ClickDispatcher(0, this))


        return inputViewLayout!!
    }

    /**
     * Shows editor-supplied completions only when there is at least one and isFullscreen is set;
     * their text values replace the strip's entries, and any exception is dropped.
     */
    override fun onDisplayCompletions(infos: Array<CompletionInfo>?) {
        super.onDisplayCompletions(infos)

        try {
            if (!infos.isNullOrEmpty()) {
                if (isFullscreen) {
                    val completionStrings = infos.map { it.text.toString() }
                    setSuggestions(ArrayList<String?>(completionStrings), true, true)
                }
            }
        } catch (ignored: Exception) {
        }

    }

    /**
     * Dispatches one key code from the on-screen keyboard and from the hardware-key paths.
     * Separators outside email fields go to handleCharacter, 10 is enter, Keyboard.KEYCODE_DELETE
     * starts an asynchronous delete, and the negative codes switch layouts or run toolbar actions.
     * Every other code goes to handleTypedCharacter after the one-shot shift and alternate-layout
     * resets.
     */
    override fun onKey(i: Int, ints: IntArray?) {
        // Converted to a char only for the separator lookup; the code itself is passed on as an
        // Int.
        val character = i.toChar()

        // Decides isSpeaking from the previous key. After a letter wordStarted is false, so the
        // first space gets true and sets wordStarted; a second space in a row then gets false.
        if (wordSeparators.contains("$character") && !isEmailField) {
            if (wordStarted) {
                isSpeaking = false
            } else {
                wordStarted = false
                isSpeaking = true
            }
        } else {
            wordStarted = false
        }

        // In email fields separators skip this branch and fall through to the final else, so they
        // are typed by handleTypedCharacter like other characters.
        if (wordSeparators.contains("$character") && !isEmailField) {
            wordStarted = true

            if (specialSeparators.contains("$character")) {
                handleCharacter(i, isSpeaking)
                keyboardView!!.keyboard
            } else {
                // handleCharacter plays the vibration and click itself.
                handleCharacter(i, isSpeaking)
                updateShiftState(getCurrentInputEditorInfo())
            }
        } else if (i == 10) {

            // Enter: the editor action is taken from imeOptions together with
            // IME_FLAG_NO_ENTER_ACTION. With imeOptions IME_ACTION_SEARCH plus that flag, the
            // masked value matches no action constant, so the else branch inserts a newline
            // instead.
            if (vibrateEnabled)
                vibrate()

            // play sound
            if (soundEnabled)
                playClickSound()


            val ic = currentInputConnection
            val action = getCurrentInputEditorInfo().imeOptions and
                    (EditorInfo.IME_MASK_ACTION or EditorInfo.IME_FLAG_NO_ENTER_ACTION)
            when (action) {
                // With prediction on, the composing word is committed as typed, since code 10 is
                // neither a letter nor a digit, and the when then falls through to
                // performEditorAction below; with prediction off nothing is committed before the
                // action.
                EditorInfo.IME_ACTION_GO -> if (predictionEnabled) {
                    if (!isWordCharacter(i)) {
                        ic.commitText(composingText, 1)
                    } else {
                        composingText.append(character)
                        refreshSuggestions()
                    }
                }

                EditorInfo.IME_ACTION_NEXT -> if (predictionEnabled) {
                    if (!isWordCharacter(i)) {
                        ic.commitText(composingText, 1)
                    } else {
                        composingText.append(character)
                        refreshSuggestions()
                    }
                }

                EditorInfo.IME_ACTION_SEARCH -> if (predictionEnabled) {
                    if (!isWordCharacter(i)) {
                        ic.commitText(composingText, 1)
                    } else {
                        composingText.append(character)
                        refreshSuggestions()
                    }
                }

                EditorInfo.IME_ACTION_SEND -> if (predictionEnabled) {
                    if (!isWordCharacter(i)) {
                        ic.commitText(composingText, 1)
                    } else {
                        composingText.append(character)
                        refreshSuggestions()
                    }
                }

                // Done commits the word, using the first suggestion when auto-complete is on,
                // performs the done action and returns, so the shared performEditorAction below is
                // skipped. With prediction off it falls through to that call instead.
                EditorInfo.IME_ACTION_DONE -> if (predictionEnabled) {
                    try {
                        if (!isWordCharacter(i)) {
                            if (autoCompleteEnabled) {
                                commitComposing(currentInputConnection, 0)
                            } else {
                                currentInputConnection.commitText(composingText, 1)
                            }
                        } else {
                            composingText.append(character)
                            refreshSuggestions()
                        }
                        ic.performEditorAction(EditorInfo.IME_ACTION_DONE)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }

                else -> if (predictionEnabled) {
                    // Any other action value, including none or one carrying
                    // IME_FLAG_NO_ENTER_ACTION, commits the composing word and then a newline
                    // character, and returns without an editor action.
                    try {
                        if (!isWordCharacter(i)) {
                            currentInputConnection.commitText(composingText, 1)
                            composingText.setLength(0)
                            commitCodePoint(i)
                        } else {
                            composingText.append(character)
                            ic.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
                            refreshSuggestions()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                } else {

                    // With prediction off, the composing word and the newline are committed, and
                    // no editor action follows.
                    currentInputConnection.commitText(composingText, 1)
                    commitCodePoint(i)
                    return
                }
            }

            // Reached for GO, NEXT, SEARCH and SEND, and for DONE when prediction is off.
            ic.performEditorAction(action)

        } else if (i == Keyboard.KEYCODE_DELETE) {
            // Reads the field's text on a background thread first; ExtractedTextTask then adjusts
            // shift for empty or non-empty fields and calls handleDelete.
            ExtractedTextTask(i).execute()

        } else if (i == -46) {
            // Codes -46 to -54 each commit a fixed domain suffix through onText, which commits the
            // pending word first.
            onText(".com")
        } else if (i == -47) {
            onText(".gov")
        } else if (i == -48) {
            onText(".go.us")
        } else if (i == -49) {
            onText(".edu")
        } else if (i == -50) {
            onText(".or.us")
        } else if (i == -51) {
            onText(".org")
        } else if (i == -52) {
            onText(".co.us")
        } else if (i == -53) {
            onText(".net")
        } else if (i == -54) {
            onText(".us")
        } else if (i == -101) {
            // -101 returns from arabicQwertyAlt to arabicQwerty; on any other layout only the
            // vibration and click happen.
            if (vibrateEnabled)
                vibrate()

            // play sound
            if (soundEnabled)
                playClickSound()

            if (keyboardView != null && keyboardView!!.keyboard == arabicQwertyAlt) {
                keyboardView!!.keyboard = arabicQwerty!!
                altKeyboardActive = false
            }
        } else if (i == -1) { // Shift

            // The -1 shift key steps through layout pairs depending on the layout shown. For
            // example, englishQwerty goes to englishQwertyVc and back, englishSymbols pages to
            // englishSymbolsTwo, and arabicQwerty goes to arabicQwertyAlt. With numericInput set,
            // symbol layouts lead to numberKeypad instead.
            if (vibrateEnabled)
                vibrate()

            // play sound
            if (soundEnabled)
                playClickSound()
            if (keyboardView != null) {
                // Captured once, before any switch, so both if-chains below test the layout that
                // was shown when the key was pressed, not the one the first chain switched to.
                val currentKeyboard: Keyboard? = keyboardView!!.keyboard

                // When englishQwerty is shown shifted by auto-caps (shiftOn), the first press only
                // unshifts it; otherwise the press moves to englishQwertyVc, or to
                // englishCapsEmailKeyboard in an email field.
                if (currentKeyboard == englishQwerty) {
                    if (shiftOn) {
                        keyboardView!!.keyboard = englishQwerty
                        keyboardView!!.setShifted(false)
                        capsEnabled = false

                        shiftOn = false
                    } else {
                        if (!isEmailField) {
                            keyboardView!!.keyboard = englishQwertyVc
                        } else {
                            keyboardView!!.keyboard = englishCapsEmailKeyboard
                        }

                        capsEnabled = false
                    }
                } else if (currentKeyboard == englishQwertyVc) {
                    keyboardView!!.keyboard = englishQwerty
                    capsEnabled = false
                } else if (currentKeyboard == englishSymbolsKeyboard) {
                    if (numericInput) {
                        keyboardView!!.keyboard = numberKeypad
                    } else {
                        keyboardView!!.keyboard = englishSymbolsTwoKeyboard
                    }
                }
                // A separate chain for the English email pair; it returns early after unshifting
                // so the shift flags stay cleared.
                if (currentKeyboard == englishEmailKeyboard) {
                    if (shiftOn) {
                        keyboardView!!.keyboard = englishEmailKeyboard
                        keyboardView!!.setShifted(false)
                        capsEnabled = false

                        shiftOn = false
                        return
                    }
                    keyboardView!!.keyboard = englishCapsEmailKeyboard
                    capsEnabled = false
                } else if (currentKeyboard == englishCapsEmailKeyboard) {
                    keyboardView!!.keyboard = englishEmailKeyboard
                    capsEnabled = false
                } else if (currentKeyboard == null) {
                    // A view without a keyboard gets numberKeypad in numeric fields and stays
                    // empty otherwise.
                    if (numericInput) {
                        keyboardView!!.keyboard = numberKeypad
                    } else {
                        keyboardView!!.keyboard = null
                    }
                } else if (currentKeyboard == englishSymbolsTwoKeyboard) {
                    if (numericInput) {
                        keyboardView!!.keyboard = numberKeypad
                    } else {
                        keyboardView!!.keyboard = englishSymbolsKeyboard
                    }
                } else if (currentKeyboard == arabicSymbolsKeyboard) {
                    if (numericInput) {
                        keyboardView!!.keyboard = numberKeypad
                    } else {
                        keyboardView!!.keyboard = arabicSymbolsTwoKeyboard
                    }
                } else if (currentKeyboard == arabicSymbolsTwoKeyboard) {
                    if (numericInput) {
                        keyboardView!!.keyboard = numberKeypad
                    } else {
                        keyboardView!!.keyboard = arabicSymbolsKeyboard
                    }
                } else if (currentKeyboard === arabicQwerty) {
                    keyboardView!!.keyboard = arabicQwertyAlt
                    altKeyboardActive = true
                } else if (currentKeyboard === arabicQwertyAlt) {
                    keyboardView!!.keyboard = arabicQwerty
                    altKeyboardActive = false
                } else if (currentKeyboard === arabicEmailKeyboard) {
                    keyboardView!!.keyboard = arabicEmailTwoKeyboard
                } else if (currentKeyboard === arabicEmailTwoKeyboard) {
                    keyboardView!!.keyboard = arabicEmailKeyboard
                }
            }
        } else if (i == -3) {  // Done Key
            // -3 commits the pending word, using the first suggestion, and hides the keyboard.
            val ic = currentInputConnection
            commitComposing(ic, 0)
            requestHideSelf(0)
            keyboardView!!.closing()

        } else if (i == -2) {

            // -2 toggles between Arabic letters and symbols.
            if (vibrateEnabled)  // Numbers
                vibrate()

            // play sound
            if (soundEnabled)
                playClickSound()

            if (keyboardView != null) {
                var currentKeyboard: Keyboard? = keyboardView!!.keyboard

                // Example: from arabicQwerty the next layout is arabicSymbolsKeyboard, or
                // numberKeypad in a numeric field. From arabicSymbolsTwoKeyboard or
                // urduSymbolsKeyboard it goes back to arabicQwerty, or to arabicEmailKeyboard in
                // an email field.
                currentKeyboard = if (currentKeyboard !== arabicSymbolsKeyboard && currentKeyboard !== arabicSymbolsTwoKeyboard
                    && currentKeyboard !== urduSymbolsKeyboard
                ) {
                    if (numericInput) {
                        numberKeypad
                    } else {
                        arabicSymbolsKeyboard
                    }
                } else if (!isEmailField) {
                    arabicQwerty
                } else {
                    arabicEmailKeyboard
                }

                // Reset shift state if going to symbols keyboard
                if (currentKeyboard === arabicSymbolsKeyboard) {
                    currentKeyboard!!.setShifted(false)
                }

                keyboardView!!.keyboard = currentKeyboard

                // Reset alt keyboard flag if needed
                if (altKeyboardActive) {
                    altKeyboardActive = false
                }
            }


        } else if (i == -11) { // Shift

            // -11 shows the English shift layouts and sets capsEnabled, which stops the one-shot
            // return to lower case in the final else branch, so capitals continue until another
            // shift key changes the layout.
            if (vibrateEnabled)
                vibrate()

            // play sound
            if (soundEnabled)
                playClickSound()

            if (!isEmailField) {
                keyboardView!!.keyboard = englishShiftKeyboard!!
            } else {
                keyboardView!!.keyboard = englishShiftEmailKeyboard!!
            }

            capsEnabled = true
        } else if (i == -12) {
            // -12 returns to the lower-case English layout through handleShiftKey, which plays
            // feedback only for this code.
            handleShiftKey(i)
        } else if (i == -15) {

            if (vibrateEnabled)
                vibrate()

            // play sound
            if (soundEnabled)
                playClickSound()

            // -15 switches to English; -14 switches to Arabic, whose method plays its own
            // feedback.
            switchToEnglish()
        } else if (i == -14) {
            switchToArabic(i)
        } else if (i == -100) { // Alt

            // -100 opens the alternate Arabic layout from arabicQwerty or from the email layout.
            // From arabicSymbolsAltKeyboard it goes to the alternate letters and clears
            // altKeyboardActive, and on emojiKeyboard it leaves the layout as it is.
            if (vibrateEnabled)
                vibrate()

            // play sound
            if (soundEnabled)
                playClickSound()
            if (keyboardView != null) {
                val currentKeyboard: Keyboard? = keyboardView!!.keyboard
                if (currentKeyboard === arabicQwerty) {
                    keyboardView!!.keyboard = arabicQwertyAlt!!

                    altKeyboardActive = true
                }
                // A separate if that tests the same captured layout, so at most one of the two
                // blocks can match.
                if (currentKeyboard === arabicEmailKeyboard) {

                    keyboardView!!.keyboard = arabicEmailTwoKeyboard!!
                    altKeyboardActive = true
                } else if (currentKeyboard === emojiKeyboard) {

                    keyboardView!!.keyboard = emojiKeyboard
                } else if (currentKeyboard === arabicSymbolsAltKeyboard) {
                    val keyboard = if (!isEmailField) {
                        arabicQwertyAlt
                    } else {
                        arabicEmailTwoKeyboard
                    }

                    keyboardView!!.keyboard = keyboard!!

                    altKeyboardActive = false
                }
            }
        } else if (i == -200) {


            // -200 opens the English symbols, and -800 the Urdu symbols; both lead to numberKeypad
            // in numeric fields.
            if (vibrateEnabled)
                vibrate()

            // play sound
            if (soundEnabled)
                playClickSound()
            if (keyboardView != null) {
                keyboardView!!.keyboard
                if (numericInput) {
                    keyboardView!!.keyboard = numberKeypad
                } else {
                    keyboardView!!.keyboard = englishSymbolsKeyboard
                }
            }
        } else if (i == -800) {


            if (vibrateEnabled)
                vibrate()

            // play sound
            if (soundEnabled)
                playClickSound()
            if (keyboardView != null) {
                keyboardView!!.keyboard
                if (numericInput) {
                    keyboardView!!.keyboard = numberKeypad
                } else {
                    keyboardView!!.keyboard = urduSymbolsKeyboard
                }
            }
        } else if (i == -300) { // emoji show


            // -300 shows the emoji key layout; -402 and -301 show arabicSymbolsAltKeyboard.
            if (vibrateEnabled)
                vibrate()

            // play sound
            if (soundEnabled)
                playClickSound()
            if (keyboardView != null) {
                keyboardView!!.keyboard
                keyboardView!!.keyboard = emojiKeyboard!!
            }
        } else if (i == -402 || i == -301) {
            showArabicSymbols()
        } else if (i == -16) {
            // -16 and -17 both start InnovativeSplashActivity in a new task; only -16 adds the
            // boolean extra set in openSplashScreen.
            openSplashScreen()
        } else if (i == -999) {
            // -999 opens the emoji panel popup and returns before any other handling.
            showSuggestionPopup()
            return
        } else if (i == -17) {
            val intent = Intent(this@KeyboardInnovativeService, InnovativeSplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            return
        }
        else {
            // One-shot capitals: codes 65 to 90 are upper-case A to Z. Without capsEnabled the
            // view first returns to englishQwerty. Example: H (72) typed on englishQwertyVc
            // switches back to englishQwerty, and H is then typed by handleTypedCharacter.
            if (i in 65..90) {
                if (!capsEnabled) {
                    handleShiftKey(i)
                }
            }
            // An alternate Arabic layout lasts for one character: the base letters, or the email
            // layout in email fields, come back before the character is handled.
            if (altKeyboardActive) {
                val keyboard = if (!isEmailField) {
                    arabicQwerty
                } else {
                    arabicEmailKeyboard
                }
                keyboardView!!.keyboard = keyboard!!

                altKeyboardActive = false
            }
            handleTypedCharacter(i)
        }

    }

    /**
     * Configures the service for a new field before onStartInputView. It clears the pending word,
     * chooses currentKeyboard and sets numericInput, isEmailField and isFullscreen from the input
     * class and variation, then relabels that layout's enter key for the editor's action.
     */
    override fun onStartInput(attribute: EditorInfo, restarting: Boolean) {
        super.onStartInput(attribute, restarting)
        editorInfo = attribute

        // Reset state
        composingText.setLength(0)
        refreshCandidates()

        // A restart keeps any meta keys still held on a hardware keyboard; a fresh start drops
        // them.
        if (!restarting) {
            metaState = 0
        }
        // Forced on here; only the text branch reloads the preference, and onStartInputView
        // reloads it again for every class.
        predictionEnabled = true
        isFullscreen = false

        val inputType = editorInfo!!.inputType


        // Only the class bits of inputType are compared, so a text field of any variation lands in
        // the TYPE_CLASS_TEXT branch.
        when (inputType and EditorInfo.TYPE_MASK_CLASS) {

            EditorInfo.TYPE_CLASS_TEXT -> {
                numericInput = false
                showTopBar()
                currentKeyboard =
                    if (inputLanguage == INPUT_ARABIC) arabicQwerty else englishQwerty

                loadPredictionPref()
                inputVariation = (editorInfo!!.inputType
                        and EditorInfo.TYPE_MASK_VARIATION)
                when (inputVariation) {
                    // Email variations force English and mark the field. switchToEnglish also
                    // saves INPUT_ENGLISH, so English stays selected for later fields.
                    EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, EditorInfo.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS -> {
                        switchToEnglish()
                        isEmailField = true
                    }

                    else -> isEmailField = false
                }

                // Fullscreen auto-complete mode follows the service's current fullscreen state
                // only for fields that carry the auto-complete flag.
                if ((editorInfo!!.inputType
                            and EditorInfo.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0
                ) {
                    isFullscreen = isFullscreenMode
                }
                // For variation value 160, caps mode is computed directly and the shift indicator
                // is cleared outside email fields, instead of calling updateShiftState.
                if (inputVariation == 160) {
                    val info = editorInfo
                    Log.d("check_", "updateShiftKeyState: with two parameter and boolean value is false")
                    if (info != null && keyboardView != null && englishQwerty == keyboardView!!.keyboard) {
                        capsEnabled = currentInputEditorInfo != null
                                && currentInputEditorInfo.inputType != EditorInfo.TYPE_NULL
                                && currentInputConnection
                            .getCursorCapsMode(info.inputType) != 0
                        if (info.inputType == 160) {
                            capsEnabled = false
                        }

                        if (!isEmailField) {
                            keyboardView!!.setShifted(false)
                        }
                    }
                } else {
                    updateShiftState(editorInfo)
                }
            }


            // Phone, number and datetime fields use the number keypad and turn on the numeric
            // handling in onKey and the typing methods.
            EditorInfo.TYPE_CLASS_PHONE, EditorInfo.TYPE_CLASS_NUMBER, EditorInfo.TYPE_CLASS_DATETIME -> {
                numericInput = true
                currentKeyboard = numberKeypad
            }

            EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> {
                currentKeyboard =
                    if (inputLanguage == INPUT_ARABIC) arabicEmailKeyboard else englishEmailKeyboard
                isEmailField = true
            }

            EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS -> {
                currentKeyboard =
                    if (inputLanguage == INPUT_ARABIC) arabicEmailKeyboard else englishEmailKeyboard
                isEmailField = true
            }

            else -> {
                // Other input classes get the letter layout for the language and keep isEmailField
                // from the previous field.
                numericInput = false
                showTopBar()

                currentKeyboard = if (inputLanguage == INPUT_ARABIC) {
                    if (isEmailField) {
                        arabicEmailKeyboard
                    } else {
                        arabicQwerty
                    }
                } else {
                    if (isEmailField) {
                        englishEmailKeyboard
                    } else {
                        englishQwerty
                    }
                }

                try {
                    updateShiftState(editorInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Update the enter key for the editor's action
        val keyboard = currentKeyboard!!

        // Relabels the enter key of currentKeyboard. GO and SEND show text labels, SEARCH shows
        // the search icon, and every other action, including DONE and NEXT, shows the next icon.
        val res = getResources()

        val options = editorInfo!!.imeOptions


        val key = keyboard.enterKey

        // Layouts without an enter key are left unchanged.
        if (key != null) {
            when (options and (EditorInfo.IME_MASK_ACTION or EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                EditorInfo.IME_ACTION_GO -> {
                    key.iconPreview = null
                    key.icon = null
                    key.label = res.getText(R.string.labelinogoinokey)
                }

                EditorInfo.IME_ACTION_SEARCH -> {
                    key.icon = getDrawable(R.drawable.icinosearch)
                    key.label = null
                }

                EditorInfo.IME_ACTION_SEND -> {
                    key.iconPreview = null
                    key.icon = null
                    key.label = res.getText(R.string.labelinosendinokey)
                }

                else -> {
                    key.icon = getDrawable(R.drawable.next)
                    key.label = null
                }
            }
        }

    }

    /**
     * Runs each time the keyboard is shown. It closes both popups, resets the layout for the
     * language, reloads theme and preference values, and rebuilds the input view if the theme
     * changed. It then decides whether the ad banner is hidden, loaded or filled from an ad
     * already held.
     */
    override fun onStartInputView(attribute: EditorInfo, restarting: Boolean) {
        super.onStartInputView(attribute, restarting)
        editorInfo = attribute

        // Both popups exist from onCreateInputView, which the platform runs before the first input
        // view start.
        if (suggestionPopup!!.isShowing) {
            suggestionPopup!!.dismiss()
        }
        if (keyboardPopup!!.isShowing) {
            keyboardPopup!!.dismiss()
        }
        // Runs on the current view before any rebuild; a rebuilt view calls it again from
        // onCreateInputView.
        updateKeyboardForLanguage()

        themeVariant = PreferenceStore.PrefsProvider.getInstance(this).getSelectedTheme()
        selectedTheme = PreferenceStore.PrefsProvider.getInstance(this)
            .getStringOrDefault("selected_theme_fragment", "Solid_Theme")

        selectedImageUri = PreferenceStore.PrefsProvider.getInstance(this).getString("selected_image_uri")

        loadVibrateSoundPrefs()
        loadKeyPreviewPref()
        loadAutoCompletePref()
        loadPredictionPref()
        // Rebuilds when the theme index or family changed from what the view was built with, or
        // when a view exists and the image URI changed. Example: if the stored family is now
        // "Image_Theme" and lastTheme is "Solid_Theme", setInputView receives a freshly built
        // view.
        if (lastThemeIndex != themeVariant ||
            lastThemeIndex == -1 || selectedTheme != lastTheme ||
            lastTheme == "" || lastImageUri != selectedImageUri && lastImageUri != "uri__"
        ) {
            this.setInputView(this.onCreateInputView())
        }

        // Banner Ads Views
        bannerLayout = rootLayout!!.findViewById<View>(R.id.llBannerContainer) as LinearLayout
        // Read again from rootLayout because setInputView may have just replaced every view.
        adLabel = rootLayout!!.findViewById(R.id.tvAdLabel)

        Log.d("Ads_", "onStartInputView: ")
        // The banner stays hidden unless one of the branches below shows it.
        bannerContainer!!.visibility = View.GONE

        val container = bannerContainer!!
        val layout = bannerLayout!!
        val label = adLabel!!
        val packageName = getCurrentInputEditorInfo().packageName

        // An editor with an empty package name leaves the banner hidden.
        if (packageName.isNotEmpty()) {
            // A fixed set of other apps' package names in which the banner is never shown.
            val hiddenPackages: Set<String> = setOf(
                "com.google.android.googlequicksearchbox",
                "com.google.android.talk",
                "com.google.android.gm",
                "com.android.chrome",
                "com.google.android.youtube",
                "com.android.vending",
                "com.google.android.apps.maps",
                "com.sh.smart.caller",
                "com.chrome.beta",
                "com.chrome.dev",
                "com.google.android.apps.youtube.music",
                "com.google.android.apps.navlite",
                "com.google.android.apps.subscriptions.red",
                "com.google.android.apps.youtube.kids",
                "com.google.android.apps.messaging",
                "com.google.android.apps.docs",
                "com.google.android.apps.translate",
                "com.google.android.apps.youtube.creator",
                "com.google.android.apps.photos",
                "com.niksoftware.snapseed",
                "com.google.android.play.games",
                "com.google.earth",
                "com.google.android.contacts",
                "com.google.android.apps.adm",
                "com.google.android.apps.authenticator2",
                "com.google.android.apps.meetings",
                "com.google.android.calculator",
                "com.google.android.apps.searchlite",
                "com.google.android.apps.docs.editors.docs",
                "com.google.android.apps.docs.editors.sheets",
                "com.google.android.apps.accessibility.voiceaccess",
                "com.google.android.apps.nbu.files",
                "com.google.android.apps.photosgo",
                "com.google.ar.lens",
                "com.google.android.apps.classroom",
                "com.google.android.apps.chromecast.app",
                "com.google.android.apps.tachyon",
                "com.google.android.inputmethod.latin",
                "com.google.android.apps.dynamite",
                "com.google.android.apps.googleassistant",
                "com.google.android.apps.photos.scanner",
                "com.google.android.street",
                "com.google.android.apps.fitness",
                "com.google.android.apps.mapslite",
                "com.google.android.apps.adwords",
                "com.google.android.apps.magazines",
                "com.google.android.apps.docs.editors.slides",
                "com.google.android.dialer",
                "com.google.android.apps.kids.familylink",
                "com.google.socratic",
                "com.google.android.youtube.tvkids",
                "com.google.android.calendar",
                "com.google.android.keep",
                "com.google.android.apps.tasks"
            )

            // The banner is hidden in this app's own fields and in the listed apps. Elsewhere a
            // new ad is requested once 600000 ms (10 minutes) have passed since the stored time,
            // an ad already held is shown otherwise, and as a last resort the first-banner flag
            // allows one request.
            if (packageName == getPackageName() || hiddenPackages.contains(packageName)) {
                Log.d("Ads_", "Banner is Not Shown Because  package name is = $packageName")
                container.visibility = View.GONE
            } else if (System.currentTimeMillis() > PreferenceStore.PrefsProvider.getInstance(this)
                    .preferences.getLong("keyboardBannerPreviousTime", 0L) + 600000L
            ) {
                // Example: with a stored time of 1,000,000, a request is made once the current
                // time exceeds 1,600,000; the first-banner flag is cleared so the fallback branch
                // cannot request again.
                PreferenceStore.PrefsProvider.getInstance(this).saveBoolean("isBannerFirstAd", false)
                container.visibility = View.VISIBLE
                BannerAdManager.loadBannerAd(this, layout, container, label)
                Log.d("Ads_", "Banner is Load First Time or After 10 minutes")
            } else if (BannerAdManager.lock is NativeAd) {
                // A NativeAd already held in BannerAdManager.lock is shown in the compact layout
                // without a new request; the inner check repeats the outer one so that loadedAd is
                // smart-cast to NativeAd.
                Log.d("Ads_", "Banner is Already Loaded")
                val loadedAd = BannerAdManager.lock
                if (loadedAd is NativeAd) {
                    container.visibility = View.VISIBLE
                    layout.visibility = View.VISIBLE
                    label.visibility = View.GONE
                    val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val binding = AdmobBannerKeybaordBinding.inflate(inflater)
                    NativeAdHelper.populateCompactNativeAdView(loadedAd, binding)
                    layout.removeAllViews()
                    layout.addView(binding.adView)
                } else {
                    container.visibility = View.GONE
                }
            } else {
                Log.d(
                    "Ads_",
                    "Ad is not loaded or first banner or Ad after Ad Click or Theme Change"
                )

                // The flag defaults to true and is set true in onCreateInputView, so each newly
                // built view allows one banner request here.
                if (PreferenceStore.PrefsProvider.getInstance(this).getBoolean("isBannerFirstAd", true)) {
                    container.visibility = View.VISIBLE
                    BannerAdManager.loadBannerAd(this, layout, container, label)
                    PreferenceStore.PrefsProvider.getInstance(this).saveBoolean("isBannerFirstAd", false)
                } else {
                    container.visibility = View.GONE
                }
            }
        }

        // closing() on the keyboard view runs at the end of every start.
        keyboardView!!.closing()
    }

    /**
     * Commits a whole string, such as a domain suffix, after the pending word, inside one batch
     * edit so the editor sees a single change. Shift is then updated for the new cursor position.
     */
    override fun onText(charSequence: CharSequence) {
        if (vibrateEnabled) vibrate()
        if (soundEnabled) playClickSound()

        val ic = currentInputConnection
        if (ic == null) return

        ic.beginBatchEdit()

        // The pending word is committed first, using the first suggestion when there is one, so
        // the string lands after it instead of replacing the composing region.
        commitComposing(ic, 0)

        ic.commitText(charSequence, 1)

        ic.endBatchEdit()

        updateShiftState(currentInputEditorInfo)

    }

    fun loadAutoCompletePref() {

        val preferenceStore: PreferenceStore =
            PreferenceStore.PrefsProvider.getInstance(this)
        // Missing preference means off.
        autoCompleteEnabled = preferenceStore.getBoolean("prefAutoComplate", false)
    }

    fun loadPredictionPref() {

        val preferenceStore: PreferenceStore =
            PreferenceStore.PrefsProvider.getInstance(this)
        // With prediction off, the toolbar row replaces the suggestion strip at once.
        predictionEnabled = preferenceStore.getBoolean("prefPrediction", false)

        if (!predictionEnabled) {
            showTopBar()
        }
    }

    fun loadVibrateSoundPrefs() {

        var preferenceStore: PreferenceStore =
            PreferenceStore.PrefsProvider.getInstance(this)
        // Vibration and sound are read separately, and both default to off.
        vibrateEnabled = preferenceStore.getBoolean("prefVibrate", false)
        preferenceStore =
            PreferenceStore.PrefsProvider.getInstance(this)
        soundEnabled = preferenceStore.getBoolean("prefSound", false)

    }


    /**
     * Swipe down behaves like the -3 done key: it commits the pending word and hides the keyboard.
     */
    override fun swipeDown() {
        val ic = currentInputConnection
        commitComposing(ic, 0)
        requestHideSelf(0)
        keyboardView!!.closing()
    }

    /**
     * Only in fullscreen auto-complete mode: it sets ADD_SPACE and commits the word, so the chosen
     * suggestion is followed by a space. With an empty word, commitComposing resets pendingAction
     * and nothing is inserted.
     */
    override fun swipeRight() {
        if (isFullscreen) {
            System.out.println("index " + 0)
            if (composingText.length > 0) {
                pendingAction = "ADD_SPACE"
                val ic = getCurrentInputConnection()
                commitComposing(ic, 0)
            } else if (composingText.length == 0) {
                pendingAction = "ADD_SPACE"
                val ic = getCurrentInputConnection()
                commitComposing(ic, 0)
            }

        }


    }

    /**
     * Swipe left deletes directly through handleDelete, without the extracted-text check that the
     * delete key runs.
     */
    override fun swipeLeft() {
        handleDelete(Keyboard.KEYCODE_DELETE)
    }

    override fun swipeUp() {
    }

    fun loadKeyPreviewPref() {

        val preferenceStore: PreferenceStore =
            PreferenceStore.PrefsProvider.getInstance(this)
        // Read by onPress; missing means off.
        keyPreviewEnabled = preferenceStore.getBoolean("prefKeyPreview", false)
    }


    // Stores the selected input language
    fun saveInputLanguage(inputLanguage: Int) {

        // Arguments are the value then the key; onCreate reads the same "INPUT_LANGUAGE" key back.
        val preferenceStore: PreferenceStore =
            PreferenceStore.PrefsProvider.getInstance(this)
        preferenceStore.saveInt(inputLanguage, "INPUT_LANGUAGE")
    }

    /**
     * Turns a hardware key into a character and sends it through onKey, so hardware typing uses
     * the same composing and suggestion logic. It returns true when the key was consumed, and
     * false for keys without a character, with no input connection, or after an exception.
     */
    fun handleHardwareKey(keyCode: Int, event: KeyEvent): Boolean {
        val ic = composingText
        try {
            // Meta state is updated on the key down, applied to get the character, then adjusted
            // so a one-shot shift or alt ends after this key.
            metaState = MetaKeyKeyListener.handleKeyDown(metaState, keyCode, event)
            var c = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(metaState))
            metaState = MetaKeyKeyListener.adjustMetaAfterKeypress(metaState)
            val inputConnection = currentInputConnection
            // A zero character (for example a bare modifier key) is left to the platform.
            if ((c == 0) || inputConnection == null
            ) {
                return false
            }
            // A dead key keeps only its accent character, without the combining flag.
            if ((c and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                c = c and KeyCharacterMap.COMBINING_ACCENT_MASK
            }
            if (ic.isEmpty() || isEmailField) {
                showTopBar()
            } else {
                showSuggestionsBar()
                // Combine a pending dead key with the last composed character
                val accent = KeyEvent.getDeadChar(ic[ic.length - 1].code, c)
                if (accent != 0) {
                    ic.setLength(ic.length - 1)
                    c = accent
                }
            }

            onKey(c, null)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Shows the composing word itself as the only strip entry, or the toolbar row when there is no
     * word or the field is an email field. It does nothing in fullscreen auto-complete mode.
     */
    fun refreshComposingSuggestions() {
        val ic = composingText
        try {
            if (!isFullscreen) {
                if (!ic.isEmpty()) {
                    if (!isEmailField) {

                        showSuggestionsBar()

                        suggestions = ArrayList<String?>()
                        (suggestions as ArrayList<String?>).add(ic.toString())
                        setSuggestions(suggestions, true, true)
                    } else {
                        showTopBar()
                    }
                } else {
                    showTopBar()
                    setSuggestions(null, false, false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Like refreshComposingSuggestions, but also shows or hides the platform candidates view, and
     * for an empty word passes null so setSuggestions shows the toolbar row.
     */
    fun refreshCandidates() {
        val ic = composingText
        try {
            if (!isFullscreen) {
                if (ic.isNotEmpty()) {
                    setCandidatesViewShown(true)

                    suggestions = ArrayList()
                    (suggestions as ArrayList<String?>).add(ic.toString())
                    setSuggestions(suggestions, true, true)
                } else {
                    setCandidatesViewShown(false)
                    setSuggestions(null, true, true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies the editor's caps mode to the English letter layout. It acts only for English input
     * while keyboardView shows englishQwerty, and any failure reading the caps mode leaves shift
     * unchanged.
     */
    fun updateShiftState(info: EditorInfo?) {
        Log.d("check_", "updateShiftKeyState: with one parameter")
        if (inputLanguage == INPUT_ENGLISH) {
            if (info != null && keyboardView != null) {

                if (englishQwerty == keyboardView!!.keyboard) {

                    try {
                        if (currentInputEditorInfo != null
                            && currentInputEditorInfo.inputType != EditorInfo.TYPE_NULL
                        ) {
                            // getCursorCapsMode returns non-zero when the field's caps flags ask
                            // for a capital at the cursor, for example at the start of a sentence
                            // with sentence caps, which shifts the layout.
                            val caps =
                                currentInputConnection.getCursorCapsMode(info.inputType)
                            keyboardView!!.setShifted(caps != 0)
                            shiftOn = caps != 0
                            capsEnabled = caps != 0

                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * A 50 ms vibration: a one-shot VibrationEffect on API 26 and later, and the older millisecond
     * call before that.
     */
    fun vibrate() {
        val v = getSystemService(VIBRATOR_SERVICE) as Vibrator

        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(
                VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        } else {
            v.vibrate(50)
        }
    }

    /**
     * Character.toChars accepts any code point, so supplementary characters are committed as their
     * two UTF-16 units.
     */
    fun commitCodePoint(i: Int) {
        val ic = currentInputConnection
        ic.commitText(String(Character.toChars(i)), 1)
    }

    /**
     * With isShift false, the two empty commits replace any composing region with nothing before
     * the character is committed. With isShift true, the character is committed and then followed
     * by a space.
     */
    fun commitSeparatorChar(i: Int, isShift: Boolean) {
        if (!isShift) {
            Log.d("han_______________", "commitTextAsIsWordSeparator: if")
            currentInputConnection.commitText("", -1)
            currentInputConnection.commitText("", 0)
            currentInputConnection.commitText(String(Character.toChars(i)), 2)
        } else {
            Log.d("han_______________", "commitTextAsIsWordSeparator: else")
            currentInputConnection.commitText(String(Character.toChars(i)), 1)
            currentInputConnection.commitText(" ", 1)

        }
    }

    /**
     * Commits the pending word and clears it. The entry at chooseIndex in suggestions is used when
     * it exists, with a trailing space when pendingAction is ADD_SPACE; otherwise the raw word is
     * used. Example: composing "hel" with suggestions ["hello", "help"] and index 0 commits
     * "hello". Email fields and empty words commit nothing.
     */
    fun commitComposing(connection: InputConnection, chooseIndex: Int) {
        val candidate = composingText
        if ((!candidate.isEmpty()) && !isEmailField) {
            showSuggestionsBar()

            if (suggestions != null && suggestions!!.size > chooseIndex) {
                val picked = suggestions!![chooseIndex]
                if (pendingAction === "ADD_SPACE") {
                    connection.commitText("$picked ", 1)
                    pendingAction = ""
                } else {

                    connection.commitText(picked, 1)

                }

            } else {
                connection.commitText(candidate, 1)
            }
            candidate.setLength(0)
            // The strip is refreshed for the now empty word, which hides the candidates view.
            refreshCandidates()
        } else {
            showTopBar()
            // Nothing was committed, so no space is left pending for a later commit.
            pendingAction = ""
        }
    }

    /**
     * Every branch picks englishQwerty, or englishEmailKeyboard in email fields, whatever layout
     * was shown. The choice is saved, and altKeyboardActive is cleared. Nothing changes while
     * keyboardView is null.
     */
    fun switchToEnglish() {
        if (keyboardView != null) {

            val currentKeyboard: Keyboard? = keyboardView!!.keyboard
            var keyboard: Keyboard? = null
            keyboard = if (currentKeyboard === arabicQwerty
                || currentKeyboard === arabicQwertyAlt
                || currentKeyboard === arabicSymbolsKeyboard
                || currentKeyboard === arabicSymbolsTwoKeyboard
            ) {
                if (!isEmailField) {
                    englishQwerty
                } else {
                    englishEmailKeyboard
                }
            } else if (currentKeyboard === englishSymbolsKeyboard
            ) {
                if (!isEmailField) {
                    englishQwerty
                } else {
                    englishEmailKeyboard
                }
            } else {
                if (!isEmailField) {
                    englishQwerty
                } else {
                    englishEmailKeyboard
                }
            }
            keyboardView!!.keyboard = keyboard!!
            saveInputLanguage(INPUT_ENGLISH)
            inputLanguage = INPUT_ENGLISH
            altKeyboardActive = false
        }
    }

    /**
     * Every branch picks arabicQwerty, or arabicEmailKeyboard in email fields. The choice is
     * saved; the int argument is not read.
     */
    fun switchToArabic(i: Int) {
        if (vibrateEnabled) vibrate()
        if (soundEnabled) playClickSound()

        if (keyboardView != null) {
            val currentKeyboard: Keyboard? = keyboardView!!.keyboard

            if (currentKeyboard === englishQwerty
                || currentKeyboard === englishQwertyVc
                || currentKeyboard === englishShiftKeyboard
                || currentKeyboard === englishSymbolsKeyboard
                || currentKeyboard === englishSymbolsTwoKeyboard
                || currentKeyboard === emojiKeyboard
                || currentKeyboard === urduSymbolsKeyboard
                || currentKeyboard === englishCapsEmailKeyboard
            ) {
                if (!isEmailField) {
                    arabicQwerty
                } else {
                    arabicEmailKeyboard
                }
            } else {
                if (!isEmailField) {
                    arabicQwerty
                } else {
                    arabicEmailKeyboard
                }
            }.also { keyboardView!!.keyboard = it!! }

            saveInputLanguage(INPUT_ARABIC)
            inputLanguage = INPUT_ARABIC
        }
    }

    /**
     * Shows arabicSymbolsAltKeyboard, the layout that -100 maps back to the alternate Arabic
     * letters.
     */
    fun showArabicSymbols() {
        if (keyboardView != null) {
            keyboardView!!.keyboard
            keyboardView!!.keyboard = arabicSymbolsAltKeyboard!!
        }
    }

    /**
     * Deletes one character of the pending word, or one character in the editor when there is no
     * word. Example: composing "cat" becomes "ca" and is re-sent as composing text with new
     * completions. Composing "c" becomes empty, and the empty commit removes the c from the field.
     * With no composing text, a DEL key press is sent to the editor.
     */
    fun handleDelete(i: Int) {

        // Feedback is skipped when this delete follows the previous one within 80 ms, as during
        // key repeat.
        if (System.currentTimeMillis() - lastKeyTime > 80) {
            if (vibrateEnabled) {
                vibrate()
            }

            if (soundEnabled) {
                playClickSound()
            }
        }

        val editable = composingText
        val len = editable.length

        when {
            len > 1 -> {
                if (!isEmailField) {
                    showSuggestionsBar()
                } else {
                    showTopBar()
                }
                editable.delete(len - 1, len)
                updateCompletions()
            }

            len > 0 -> {
                editable.setLength(0)
                showTopBar()
                currentInputConnection.commitText("", 0)
                refreshComposingSuggestions()
            }

            else -> {
                sendKeyPress(KeyEvent.KEYCODE_DEL)
            }
        }

        if (isEmailField == false) {
            updateShiftState(getCurrentInputEditorInfo())
        }

        lastKeyTime = System.currentTimeMillis()

    }

    /**
     * Types one non-separator character. It upper-cases the character when the view is shifted,
     * and then composes it, commits it directly, or ends the current word. Shift is updated
     * afterwards outside email fields.
     */
    fun handleTypedCharacter(i: Int) {
        var key = i

        val editable = composingText

        if (vibrateEnabled) vibrate()
        if (soundEnabled) playClickSound()

        // Example: a (97) typed while the view is shifted becomes A (65).
        if (isInputViewShown && keyboardView!!.isShifted) {
            key = Character.toUpperCase(key)
        }


        if (predictionEnabled) {
            try {
                when {
                    // Numeric and email fields commit each character at once, with no composing
                    // word or suggestions.
                    numericInput || isEmailField -> {
                        commitCodePoint(key)
                    }

                    else -> {
                        if (editable.isNotEmpty() && !isEmailField) {
                            showSuggestionsBar()
                        } else {
                            showTopBar()
                        }

                        // A character that is neither a letter nor a digit ends the word: the word
                        // is committed (the first suggestion when auto-complete is on), then the
                        // character itself.
                        if (!isWordCharacter(key)) {
                            if (autoCompleteEnabled) {
                                commitComposing(currentInputConnection, 0)
                            } else {
                                currentInputConnection.commitText(editable, 1)
                                editable.setLength(0)
                            }
                            commitCodePoint(key)
                        } else {
                            // Letters and digits extend the word, which updateCompletions writes
                            // back as composing text and looks up in the dictionary.
                            editable.append(key.toChar())
                            try {
                                updateCompletions()
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                            }

                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            commitCodePoint(key)
        }


        if (isEmailField == false) {
            updateShiftState(getCurrentInputEditorInfo())
        }

    }

    /**
     * Types a separator key. With prediction on, outside numeric and email fields, it ends the
     * pending word first, committing the first suggestion under auto-complete or the word as typed
     * otherwise. It then commits the separator in the form chosen by isShift.
     */
    fun handleCharacter(i: Int, isShift: Boolean) {
        var key = i

        val ic = composingText
        Log.d("han__", "handleCharacter")
        if (vibrateEnabled) vibrate()

        //Play sound
        if (soundEnabled) playClickSound()

        if (isInputViewShown && keyboardView!!.isShifted) {
            key = Character.toUpperCase(key)
        }

        if (predictionEnabled) {
            try {
                when {
                    // Numeric and email fields commit the separator through commitSeparatorChar
                    // without touching any pending word.
                    numericInput || isEmailField -> {
                        commitSeparatorChar(key, isShift)
                    }

                    else -> {
                        if (ic.isNotEmpty() && !isEmailField) {
                            showSuggestionsBar()
                        } else {
                            showTopBar()
                        }

                        // A separator that is itself a letter or digit is composed like any other
                        // word character.
                        if (isWordCharacter(key)) {
                            ic.append(key.toChar())
                            try {
                                updateCompletions()
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                            }
                        } else if (autoCompleteEnabled) {
                            // The first suggestion replaces the typed word only when there is both
                            // a word and at least one suggestion; suggestions is then set to null.
                            if (ic.isNotEmpty() && suggestions != null && suggestions!!.size > 0) {
                                Log.d("han_______________", "commitTextAsIsWordSeparator: else  a")
                                currentInputConnection.commitText(suggestions!![0], 1)
                                ic.setLength(0)
                                suggestions = null
                                if (isShift) {
                                    Log.d(
                                        "han_______________",
                                        "commitTextAsIsWordSeparator: else"
                                    )
                                    currentInputConnection.commitText(
                                        String(Character.toChars(key)),
                                        1
                                    )
                                    currentInputConnection.commitText(" ", 1)
                                } else {
                                    Log.d("han_______________", "commitTextAsIsWordSeparator: if")
                                    currentInputConnection.commitText("", -1)
                                    currentInputConnection.commitText("", 0)
                                    currentInputConnection.commitText(
                                        String(Character.toChars(key)),
                                        2
                                    )
                                }

                            } else {
                                Log.d("han_______________", "commitTextAsIsWordSeparator: if  a")
                                // The typed word has no suggestion: it is committed as typed, or
                                // the separator below would replace its composing region.
                                currentInputConnection.commitText(ic, 1)
                                ic.setLength(0)
                                if (isShift) {
                                    Log.d(
                                        "han_______________",
                                        "commitTextAsIsWordSeparator: else"
                                    )
                                    currentInputConnection.commitText(
                                        String(Character.toChars(key)),
                                        1
                                    )
                                    currentInputConnection.commitText(" ", 1)
                                } else {
                                    Log.d("han_______________", "commitTextAsIsWordSeparator: if")
                                    currentInputConnection.commitText("", -1)
                                    currentInputConnection.commitText("", 0)
                                    currentInputConnection.commitText(
                                        String(Character.toChars(key)),
                                        2
                                    )
                                }
                            }
                        } else {
                            // Without auto-complete, the word is committed as typed and the
                            // separator follows through commitSeparatorChar.
                            currentInputConnection.commitText(ic, 1)
                            ic.setLength(0)
                            commitSeparatorChar(key, isShift)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // With prediction off, only the separator is committed.
            commitSeparatorChar(key, isShift)
        }

        if (isEmailField == false) {
            updateShiftState(getCurrentInputEditorInfo())
        }
    }

    /**
     * Returns to the lower-case English layout, or the English email layout in email fields, and
     * clears altKeyboardActive. It does nothing in numeric fields.
     */
    fun handleShiftKey(i: Int) {
        if (!numericInput) {
            if (i == -12) { // Shift

                if (vibrateEnabled)
                    vibrate()

                // play sound
                if (soundEnabled)
                    playClickSound()
            }

            if (!isEmailField) {
                keyboardView!!.keyboard = englishQwerty

                altKeyboardActive = false
            } else {
                keyboardView!!.keyboard = englishEmailKeyboard

                altKeyboardActive = false
            }
        }
    }

    /**
     * INVISIBLE keeps the strip's space, so swapping it with the toolbar row does not change the
     * keyboard's height; exceptions are only logged.
     */
    fun showTopBar() {
        try {
            if (suggestionsView != null) {
                suggestionsView!!.visibility = View.INVISIBLE

                topButtonsLayout!!.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun playClickSound() {
        val am = getSystemService(AUDIO_SERVICE) as AudioManager

        // Plays the standard key click at half volume.
        am.playSoundEffect(AudioManager.FX_KEY_CLICK, 0.5f)
    }

    /**
     * Replaces the strip's entries with a new adapter. Null or empty lists, and any list in an
     * email field, show the toolbar row instead. The two boolean arguments are only logged.
     */
    fun setSuggestions(
        suggestions: List<String?>?,
        completions: Boolean,
        typedWordValid: Boolean
    ) {

        Log.d("dbvalues", "setSugestions: " + suggestions?.size)
        println("completions>> " + suggestions?.size)
        println("wordChoices>> " + null)
        println("completions>> $completions")
        println("typedWordValid>> $typedWordValid")
        // suggestionAdapter is only replaced for a non-empty list, and the view always gets the
        // current one.
        if (suggestions != null && suggestions.size > 0) {
            if (isEmailField) {
                showTopBar()
                return
            }
            showSuggestionsBar()
            if (suggestions.isNotEmpty()) {
                suggestionAdapter =
                    SuggestionAdapter(suggestions, textColor)
            }
            try {
                suggestionsView!!.adapter = suggestionAdapter
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                showTopBar()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * The opposite of showTopBar: the strip becomes visible and the toolbar row becomes invisible.
     */
    fun showSuggestionsBar() {
        try {
            if (suggestionsView != null) {
                suggestionsView!!.visibility = View.VISIBLE

                topButtonsLayout!!.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the letter layout for the current language and field type, or numberKeypad in numeric
     * fields, and labels the language button with the other language. In an English non-email
     * field, an empty field starts shifted so that the first letter is a capital.
     */
    fun updateKeyboardForLanguage() {

        // Holds the length of the field's extracted text, not a boolean; 0 when there is no
        // connection or extraction fails.
        val textIsEmpty = try {
            currentInputConnection.getExtractedText(
                ExtractedTextRequest(),
                0
            ).text.toString().length
        } catch (e: Exception) {
            0
        }

        if (!numericInput) {
            if (inputLanguage == INPUT_ARABIC) {
                switchLanguageButton!!.setText(R.string.enginoime)

                if (isEmailField) {
                    keyboardView!!.keyboard = arabicEmailKeyboard!!
                    showTopBar()
                } else {
                    keyboardView!!.keyboard = arabicQwerty!!
                }

            } else {
                switchLanguageButton!!.setText(R.string.labelinoarabic)

                if (isEmailField) {
                    showTopBar()
                    keyboardView!!.keyboard = englishEmailKeyboard!!
                    keyboardView!!.setShifted(false)

                    shiftOn = false
                } else {
                    // Example: an empty field (length 0) shows englishQwerty shifted with shiftOn
                    // true; a field holding "Hi" (length 2) shows it unshifted.
                    if (textIsEmpty <= 0) {
                        keyboardView!!.keyboard = englishQwerty!!
                        keyboardView!!.setShifted(true)

                        shiftOn = true

                    } else {
                        keyboardView!!.keyboard = englishQwerty!!
                        keyboardView!!.setShifted(false)

                        shiftOn = false
                    }
                }
            }
        } else {
            if (inputLanguage == INPUT_ARABIC) switchLanguageButton!!.setText(R.string.enginoime)
            else switchLanguageButton!!.setText(R.string.labelinoarabic)
            keyboardView!!.keyboard = numberKeypad!!
        }
    }

    /**
     * Closes the speech popup, commits any pending word outside email fields, and resets the strip
     * before the platform handles the new configuration.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        try {
            if (keyboardPopup!!.isShowing) keyboardPopup!!.dismiss()
        } catch (ignored: NullPointerException) {
        } catch (e: Exception) {
            e.printStackTrace()
        }


        val ic = currentInputConnection
        val candidate = composingText
        if (candidate.isEmpty()) {
            try {
                showTopBar()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (!isEmailField) {
            showSuggestionsBar()
            ic?.commitText(candidate, 1)
        } else {
            showTopBar()
        }

        super.onConfigurationChanged(configuration)
    }

    @SuppressLint("NewApi")
    public override fun onCreate() {
        super.onCreate()
        // A single recognizer serves the service's whole lifetime and is released in onDestroy;
        // recognitionAvailable records whether the device offers recognition.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
        recognitionAvailable = SpeechRecognizer.isRecognitionAvailable(this)
        speechRecognizer!!.setRecognitionListener(VoiceRecognitionListener())
        // The language chosen last (saveInputLanguage) and the settings changed in the app apply
        // to this instance too.
        val prefs = PreferenceStore.PrefsProvider.getInstance(this).preferences
        inputLanguage = prefs.getInt("INPUT_LANGUAGE", INPUT_ENGLISH)
        // Registered so that onSharedPreferenceChanged reloads the flags; onDestroy unregisters
        // it.
        prefs.registerOnSharedPreferenceChangeListener(this)

        val nm = getSystemService(VIBRATOR_SERVICE) as Vibrator

        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Both separator sets come from string resources and are scanned with contains in onKey.
        wordSeparators =
            resources.getString(R.string.wordinoseparators)
        specialSeparators =
            resources.getString(R.string.specialinoseparators)

        // The dictionary is built from a raw resource stream; updateCompletions and
        // refreshSuggestions query it with the lower-cased word.
        dictionary =
            InnovativeDictionary.getInstance(resources.openRawResource(R.raw.arabicinodictionary))
    }

    /**
     * Unregisters the preference listener and releases the recognizer before the service goes
     * away.
     */
    override fun onDestroy() {
        PreferenceStore.PrefsProvider.getInstance(this).preferences
            .unregisterOnSharedPreferenceChangeListener(this)
        speechRecognizer?.destroy()
        super.onDestroy()
    }

    /**
     * Drops the pending word when the field closes. Because the word has just been cleared, the
     * else branch runs: the candidates view is hidden, numericInput becomes true until the next
     * onStartInput sets it, and currentKeyboard returns to arabicQwerty.
     */
    override fun onFinishInput() {
        super.onFinishInput()
        val ic = composingText
        ic.setLength(0)
        refreshCandidates()
        if (ic.isNotEmpty()) {
            setCandidatesViewShown(true)
            numericInput = false
        } else {
            setCandidatesViewShown(false)
            numericInput = true
        }
        currentKeyboard = arabicQwerty
        if (keyboardView != null) keyboardView!!.closing()
    }

    /**
     * Handles hardware keys. Back closes any open popup of the keyboard view, enter is left to the
     * editor, delete edits a pending word, and other keys go to handleHardwareKey when prediction
     * is on. Keys not consumed go to the platform.
     */
    public override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val ic: InputConnection?
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (event.repeatCount == 0 && this.keyboardView != null) {
                    if (keyboardView!!.handleBack()) {
                        return true
                    }
                }
            }

            // Returning false lets the editor receive the hardware enter key itself.
            KeyEvent.KEYCODE_ENTER -> return false
            // A pending word is edited through the same delete path as the on-screen key; with no
            // word, the delete key goes on to the platform.
            KeyEvent.KEYCODE_DEL -> {
                if (composingText.length > 0 && !isEmailField) {
                    showSuggestionsBar()

                    onKey(Keyboard.KEYCODE_DELETE, null)
                    return true
                } else {
                    showTopBar()

                }
            }

            else -> {
                // Alt+Space types the word "ANDROID"
                if (keyCode == KeyEvent.KEYCODE_SPACE && (event.metaState and KeyEvent.META_ALT_ON) != 0) {
                    ic = currentInputConnection
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON)
                        sendKeyPress(KeyEvent.KEYCODE_A)
                        sendKeyPress(KeyEvent.KEYCODE_N)
                        sendKeyPress(KeyEvent.KEYCODE_D)
                        sendKeyPress(KeyEvent.KEYCODE_R)
                        sendKeyPress(KeyEvent.KEYCODE_O)
                        sendKeyPress(KeyEvent.KEYCODE_I)
                        sendKeyPress(KeyEvent.KEYCODE_D)

                        return true
                    }
                }
                // handleHardwareKey runs only with prediction on; otherwise the platform delivers
                // the key to the editor.
                if (predictionEnabled && handleHardwareKey(keyCode, event)) {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Repeats the onKeyDown handling for long presses, so a held delete keeps editing a pending
     * word.
     */
    public override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> if (event.repeatCount == 0 && keyboardView != null) {
                if (keyboardView!!.handleBack()) {
                    return true
                }
            }

            KeyEvent.KEYCODE_ENTER -> return false
            KeyEvent.KEYCODE_DEL -> if (composingText.length > 0 && !isEmailField) {
                showSuggestionsBar()
                onKey(Keyboard.KEYCODE_DELETE, null)
                return true
            } else {
                showTopBar()
            }

            else -> {
                // Alt+Space types the word "ANDROID"
                if (keyCode == KeyEvent.KEYCODE_SPACE && (event.metaState and KeyEvent.META_ALT_ON) != 0) {
                    val ic = currentInputConnection
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON)
                        sendKeyPress(KeyEvent.KEYCODE_A)
                        sendKeyPress(KeyEvent.KEYCODE_N)
                        sendKeyPress(KeyEvent.KEYCODE_D)
                        sendKeyPress(KeyEvent.KEYCODE_R)
                        sendKeyPress(KeyEvent.KEYCODE_O)
                        sendKeyPress(KeyEvent.KEYCODE_I)
                        sendKeyPress(KeyEvent.KEYCODE_D)
                        return true
                    }
                }
                if (predictionEnabled && handleHardwareKey(keyCode, event)) {
                    return true
                }
            }
        }
        return super.onKeyLongPress(keyCode, event)
    }

    /**
     * Key releases update the meta state only when prediction is on, matching handleHardwareKey,
     * which only runs then.
     */
    public override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (predictionEnabled) metaState =
            MetaKeyKeyListener.handleKeyUp(metaState, keyCode, event)
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Turns key preview off for enter (10), space (32) and the layout and toolbar codes, and on
     * for other keys when the preference allows it; onRelease turns it off again.
     */
    override fun onPress(primaryCode: Int) {
        when (primaryCode) {
            -200, -100, 10, 32, -12, -11, -2, -1,
            -17, -16, -15, -14 ->
                keyboardView!!.isPreviewEnabled = false

            else -> {
                try {
                    if (keyPreviewEnabled)
                        keyboardView!!.isPreviewEnabled = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onRelease(primaryCode: Int) {
        keyboardView!!.isPreviewEnabled = false
    }


    /**
     * Reloads all four flags on any key change, without checking which key changed.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        loadVibrateSoundPrefs()
        loadKeyPreviewPref()
        loadAutoCompletePref()
        loadPredictionPref()
    }

    /**
     * Drops the pending word when the cursor leaves its end. Example: composing "hel" spans 10 to
     * 13, and a tap at 5 gives nss 5, which differs from candidatesEnd 13. The buffer is cleared
     * and finishComposingText leaves "hel" in the field as plain text. Nothing happens when
     * neither prediction nor auto-complete is on.
     */
    override fun onUpdateSelection(
        oss: Int,
        ose: Int,
        nss: Int,
        nse: Int,
        candidatesStart: Int,
        candidatesEnd: Int
    ) {
        val ic = composingText
        super.onUpdateSelection(oss, ose, nss, nse, candidatesStart, candidatesEnd)


        try {
            if (!predictionEnabled && !autoCompleteEnabled) {
                return
            }
            if (ic.isNotEmpty() && (nss != candidatesEnd || nse != candidatesEnd)) {
                if (!isEmailField) {
                    showSuggestionsBar()
                    ic.setLength(0)
                    refreshComposingSuggestions()
                    val inputConnection = currentInputConnection
                    inputConnection?.finishComposingText()
                    return
                }
            } else if (ic.isEmpty() || !isEmailField) {
                return
            }
            showTopBar()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Outside fullscreen, the app's content is laid out down to the visible top of the keyboard.
     */
    override fun onComputeInsets(outInsets: InputMethodService.Insets) {
        if (!isFullscreenMode) {
            outInsets.contentTopInsets = outInsets.visibleTopInsets
        }
        super.onComputeInsets(outInsets)
    }

    /**
     * Sends a full press of one key code: a down event then an up event.
     */
    fun sendKeyPress(key: Int) {
        currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
        currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
    }

    /**
     * Returns the candidates bar view and styles switchLanguageButton with the theme's background
     * and text colour. It also sets textColor, which setSuggestions passes to each
     * SuggestionAdapter.
     */
    override fun onCreateCandidatesView(): View {
        val inflater =
            LayoutInflater.from(this)
        val contentView = inflater.inflate(R.layout.myinnolayout, null)
        val wordsBar = contentView.findViewById<View>(R.id.wordsbar) as LinearLayout

        // Called from onCreateInputView before the strip exists on a first build, so these calls
        // act only when suggestionsView is already set.
        if (composingText.isEmpty() || isEmailField) {
            showTopBar()

        } else {
            showSuggestionsBar()

        }

        val prefStore1: PreferenceStore =
            PreferenceStore.PrefsProvider.getInstance(this)
        selectedTheme = prefStore1.getStringOrDefault("selected_theme_fragment", "Solid_Theme")

        getTheme()

        // The Solid family picks the button drawable and colour by variant; for example, variant 4
        // uses t5_keyboard_button with the t5 text colour.
        when (selectedTheme) {
            "Solid_Theme" -> {

                buttonBackground = ContextCompat.getDrawable(
                    this, when (themeVariant) {
                        0 -> {
                            textColor =
                                getColor(R.color.t1inotextinocolor)

                            R.drawable.t1inokeyboardinobutton
                        }

                        1 -> {
                            textColor =
                                getColor(R.color.t2inotextinocolor)

                            R.drawable.t2inokeyboardinobutton
                        }

                        2 -> {
                            textColor =
                                getColor(R.color.t3inotextinocolor)

                            R.drawable.t3inokeyboardinobutton
                        }

                        3 -> {
                            textColor =
                                getColor(R.color.t4inotextinocolor)
                            R.drawable.t4inokeyboardinobutton
                        }

                        4 -> {
                            textColor =
                                getColor(R.color.t5inotextinocolor)
                            R.drawable.t5_keyboard_button
                        }

                        5 -> {
                            textColor =
                                getColor(R.color.t6inotextinocolor)
                            R.drawable.t6inokeyboardinobutton
                        }

                        6 -> {
                            textColor =
                                getColor(R.color.t7inotextinocolor)
                            R.drawable.t7inokeyboardinobutton
                        }

                        7 -> {
                            textColor =
                                getColor(R.color.t8inotextinocolor)
                            R.drawable.t8inokeyboardinobutton
                        }

                        8 -> {
                            textColor =
                                getColor(R.color.t9inotextinocolor)
                            R.drawable.t9inokeyboardinobutton
                        }

                        9 -> {
                            textColor =
                                getColor(R.color.t10inotextinocolor)
                            R.drawable.t10inokeyboardinobutton
                        }

                        10 -> {
                            textColor =
                                getColor(R.color.t11inotextinocolor)
                            R.drawable.t11inokeyboardinobutton
                        }

                        11 -> {
                            textColor =
                                getColor(R.color.t12inotextinocolor)
                            R.drawable.t12inokeyboardinobutton
                        }

                        12 -> {
                            textColor =
                                getColor(R.color.t13inotextinocolor)
                            R.drawable.t13inokeyboardinobutton
                        }

                        13 -> {
                            textColor =
                                getColor(R.color.t14inotextinocolor)
                            R.drawable.t14inokeyboardinobutton
                        }

                        14 -> {
                            textColor =
                                getColor(R.color.t15inotextinocolor)
                            R.drawable.t15inokeyboardinobutton
                        }

                        15 -> {
                            textColor =
                                getColor(R.color.t16inotextinocolor)
                            R.drawable.t16inokeyboardinobutton
                        }

                        16 -> {
                            textColor =
                                getColor(R.color.t17inotextinocolor)
                            R.drawable.t17inokeyboardinobutton
                        }

                        17 -> {
                            textColor =
                                getColor(R.color.t18inotextinocolor)
                            R.drawable.t18inokeyboardinobutton
                        }

                        18 -> {
                            textColor =
                                getColor(R.color.t19inotextinocolor)
                            R.drawable.t19inokeyboardinobutton
                        }

                        19 -> {
                            textColor =
                                getColor(R.color.t20inotextinocolor)
                            R.drawable.t20inokeyboardinobutton
                        }

                        20 -> {
                            textColor =
                                getColor(R.color.t21inotextinocolor)
                            R.drawable.t21inokeyboardinobutton
                        }

                        21 -> {
                            textColor =
                                getColor(R.color.t22inotextinocolor)
                            R.drawable.t22inokeyboardinobutton
                        }

                        22 -> {
                            textColor =
                                getColor(R.color.t23inotextinocolor)
                            R.drawable.t23inokeyboardinobutton
                        }

                        23 -> {
                            textColor =
                                getColor(R.color.t24inotextinocolor)
                            R.drawable.t24inokeyboardinobutton
                        }


                        else -> {
                            // A variant outside 0..23 styles the button with the previous values
                            // and then throws IllegalStateException, which propagates out of
                            // onCreateInputView.
                            switchLanguageButton?.setBackground(buttonBackground)
                            switchLanguageButton?.setTextColor(textColor)
                            throw IllegalStateException("Unexpected value: " + getTheme().toString())
                        }
                    }
                )
                switchLanguageButton?.setBackground(buttonBackground)
                switchLanguageButton?.setTextColor(textColor)
            }

            "Gradient_Image" -> {
                buttonBackground = ContextCompat.getDrawable(
                    this, R.drawable.bg_keyboard_twenty_persent_white
                )
                textColor = getColor(R.color.white)
                switchLanguageButton?.setBackground(buttonBackground)
                switchLanguageButton?.setTextColor(textColor)
            }

            "Image_Theme" -> {
                buttonBackground = ContextCompat.getDrawable(
                    this, R.drawable.backgroud_image_button_color
                )
                textColor = getColor(R.color.white)
                switchLanguageButton?.setBackground(buttonBackground)
                switchLanguageButton?.setTextColor(textColor)
            }



            "premium_Theme" -> {
                // Each premium variant has its own button drawable; variant 3 stores its theme
                // text colour for suggestions but gives the button white text.
                when (themeVariant) {
                    0 -> {
                        textColor = getColor(R.color.white)
                        buttonBackground = ContextCompat.getDrawable(
                            this, R.drawable.premium_image_1_lan_key)
                        switchLanguageButton?.setBackground(buttonBackground)
                        switchLanguageButton?.setTextColor(textColor)
                    }


                    1 -> {
                        textColor = getColor(R.color.white)
                        buttonBackground = ContextCompat.getDrawable(
                            this, R.drawable.premium_image_2_lan_key)
                        switchLanguageButton?.setBackground(buttonBackground)
                        switchLanguageButton?.setTextColor(textColor)
                    }


                    2 -> {
                        textColor = getColor(R.color.black)
                        buttonBackground = ContextCompat.getDrawable(
                            this, R.drawable.premium_image_3_lan_key)
                        switchLanguageButton?.setBackground(buttonBackground)
                        switchLanguageButton?.setTextColor(textColor)
                    }

                    3 -> {
                        textColor = getColor(R.color.premium_theme_text_color_4)
                        buttonBackground = ContextCompat.getDrawable(
                            this, R.drawable.premium_image_4_lan_key)
                        switchLanguageButton?.setBackground(buttonBackground)
                        switchLanguageButton?.setTextColor(getColor(R.color.white))
                    }

                    4 -> {
                        textColor = getColor(R.color.white)
                        buttonBackground = ContextCompat.getDrawable(
                            this, R.drawable.premium_image_5_lan_key)
                        switchLanguageButton?.setBackground(buttonBackground)
                        switchLanguageButton?.setTextColor(textColor)
                    }

                    5 -> {
                        textColor = getColor(R.color.white)
                        buttonBackground = ContextCompat.getDrawable(
                            this, R.drawable.premium_image_6_lan_key)
                        switchLanguageButton?.setBackground(buttonBackground)
                        switchLanguageButton?.setTextColor(textColor)
                    }

                    6 -> {
                        textColor = getColor(R.color.black)
                        buttonBackground = ContextCompat.getDrawable(
                            this, R.drawable.premium_image_7_lan_key)
                        switchLanguageButton?.setBackground(buttonBackground)
                        switchLanguageButton?.setTextColor(textColor)
                    }

                    7 -> {
                        textColor = getColor(R.color.white)
                        buttonBackground = ContextCompat.getDrawable(
                            this, R.drawable.premium_image_8_lan_key)
                        switchLanguageButton?.setBackground(buttonBackground)
                        switchLanguageButton?.setTextColor(textColor)
                    }

                }


            }
        }

        return wordsBar
    }

    /**
     * Shows the emoji panel over the keyboard, sized to the root width and to the toolbar plus
     * keyboard height, and anchored at the bottom.
     */
    fun showSuggestionPopup() {
        // The layout listener was added once in onCreateInputView.
        suggestionPopup!!.setBackgroundDrawable(null)
        suggestionPopup!!.width = rootLayout!!.width
        suggestionPopup!!.height = (this.menuLayout!!.height + keyboardView!!.height)
        suggestionPopup!!.showAtLocation(suggestionPopup!!.keyboardView, Gravity.BOTTOM, 0, 0)
        // Its listener, marker and panel listener are set after it is shown, on every call.
        suggestionPopup!!.listener = SuggestionListener(this)
        suggestionPopup!!.marker = this
        suggestionPopup!!.panelListener = NoOpEmojiPanelListener()
    }

    /**
     * The emoji panel's backspace deletes as the -5 key does.
     */
    override fun onEmojiBackspace(view: View) {
        onKey(Keyboard.KEYCODE_DELETE, null)
    }

    /**
     * Shows the speech popup over the keyboard and attaches its handlers. The microphone item
     * starts recognition when RECORD_AUDIO is granted and opens InnovativePermissionActivity
     * otherwise.
     */
    fun showSpeechPopup() {
        // The layout listener was added once, on keyboardView, in onCreateInputView.
        keyboardPopup!!.setBackgroundDrawable(null)
        keyboardPopup!!.width = rootLayout!!.width
        keyboardPopup!!.height =
            (this.menuLayout!!.height + keyboardView!!.height)

        keyboardPopup!!.showAtLocation(keyboardView, Gravity.BOTTOM, 0, 0)

        // The popup's dot, comma, space and delete keys reach this service through the target of
        // the listener in each slot.
        keyboardPopup!!.layoutChangeListener = ResultCallback(0, this)
        keyboardPopup!!.themeChangeListener =
            KeyboardSpaceTarget(0, this)
        keyboardPopup!!.dismissListener = CallbackDispatcher(0, this)
        keyboardPopup!!.selectionListener = ActivityResultListener(0, this)


        keyboardPopup!!.itemClickListener = object : ThemedKeyboardPopup.ItemClickListener {
            override fun onItemClick(view: View) {
                val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
                if (!PermissionHelper.hasPermissions(
                        this@KeyboardInnovativeService, *permissions
                    )
                ) {

                    val intent: Intent
                    // Without an editor package name the permission screen also clears its task;
                    // in both cases it starts in a new task, as a service requires.
                    if (!hasPackageName()) intent = Intent(
                        this@KeyboardInnovativeService,
                        InnovativePermissionActivity::class.java

                    ).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                    )
                    else {
                        intent = Intent(
                            this@KeyboardInnovativeService,
                            InnovativePermissionActivity::class.java
                        ).addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK

                        )
                    }
                    Log.d("Check___________", "Running One: 1")

                    // The "call" extra tells the permission screen that the request came from the
                    // service.
                    intent.putExtra("call", "service")

                    startActivity(intent)
                } else {
                    startVoiceInput()
                }
            }
        }

        // The primary action clears the popup's shared isEnabled flag; the secondary action stops
        // listening and the progress animation and sets it again.
        keyboardPopup!!.keyboardActionListener =
            object : ThemedKeyboardPopup.KeyboardActionListener {
                override fun onPrimaryAction() {
                    ThemedKeyboardPopup.isEnabled = false
                }

                override fun onSecondaryAction() {
                    speechRecognizer!!.stopListening()
                    speechProgressView!!.stop()
                    ThemedKeyboardPopup.isEnabled = true
                }
            }
    }

    /**
     * Starts speech recognition into the field. It connects the popup's progress view to the
     * recognizer, builds the recognizer intent for English or Urdu, shows the speech popup and
     * starts listening. It does nothing when the popup has no progress view.
     */
    fun startVoiceInput() {
        val progressView = keyboardPopup!!.progressView
        speechProgressView = progressView
        if (progressView != null) {
            progressView.setSpeechRecognizer(speechRecognizer)
            progressView.setRecognitionListener(object : RecognitionListenerAdapter() {
                // A recognition error restores the idle popup state and shows an error message in
                // the current language.
                override fun onError(error: Int) {
                    keyboardPopup!!.setListeningUi(false)
                    keyboardPopup!!.showMessage(
                        if (inputLanguage == INPUT_ARABIC)
                            resources.getString(R.string.errorinorecognizinofa)
                        else
                            resources.getString(R.string.errorinorecogniz), true
                    )
                }

                override fun onReadyForSpeech(params: Bundle) {
                    keyboardPopup!!.progressView.visibility = View.VISIBLE
                    keyboardPopup!!.startButton.visibility = View.GONE
                    keyboardPopup!!.showMessage(
                        if (inputLanguage == INPUT_ARABIC)
                            resources.getString(R.string.listnininginofa)
                        else
                            resources.getString(R.string.listnino), false
                    )
                    isListening = false
                }

                // The first result is committed after the pending word, followed by a space; the
                // pending word is cleared and the listener detached, so a new session needs
                // startVoiceInput again.
                override fun onResults(results: Bundle) {
                    val voiceResults: ArrayList<String> =
                        results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)!!
                    currentInputConnection.commitText(
                        "$composingText${voiceResults[0]} ", 1
                    )
                    composingText.setLength(0)

                    isListening = false

                    progressView.setRecognitionListener(null)

                    keyboardPopup!!.showMessage(
                        if (inputLanguage == INPUT_ARABIC)
                            resources.getString(R.string.pressinolistninofa)
                        else
                            resources.getString(R.string.pressinolistn), false
                    )

                    keyboardPopup!!.setListeningUi(true)

                }

                override fun onEvent(eventType: Int, params: Bundle) {}
            })

            // Five bar colours and five bar heights in dp, one of each per animated bar.
            val colors = IntArray(5)
            colors[0] = ContextCompat.getColor(this, R.color.bginocolor1)
            colors[1] = ContextCompat.getColor(this, R.color.bginocolor3)
            colors[2] = ContextCompat.getColor(this, R.color.bginocolor2)
            colors[3] = ContextCompat.getColor(this, R.color.bginocolor4)
            colors[4] = ContextCompat.getColor(this, R.color.bginocolor5)

            progressView.setColors(colors)
            progressView.setBarMaxHeightsInDp(intArrayOf(20, 24, 18, 23, 16))
            progressView.setCircleRadiusInDp(4)
            progressView.setSpacingInDp(5)
            progressView.setIdleStateAmplitudeInDp(4)
            progressView.setRotationRadiusInDp(10)

            speechIntent =
                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(
                    RecognizerIntent.EXTRA_CALLING_PACKAGE,
                    packageName
                )
            speechIntent!!.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            // Up to three alternatives are requested; the result handlers commit only the first.
            speechIntent!!.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3)

            // English uses en-US. The other language uses ur-PK and is started only when the
            // active network is connected or connecting.
            if (inputLanguage != INPUT_ARABIC) {
                speechIntent!!.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US")
                keyboardPopup!!.setLanguageText(resources.getString(R.string.Englishinomessage))

            } else {
                // Urdu (ur-PK) recognition is started only with a network. A failed check counts as no
                // network.
                val noInternet = try {
                    val conMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = conMgr.activeNetworkInfo
                    networkInfo == null || !networkInfo.isConnectedOrConnecting
                } catch (e: Exception) {
                    true
                }

                // Without a network, a short toast is shown and the popup flag is re-enabled
                // without starting recognition.
                if (noInternet) {
                    Toast.makeText(
                        this,
                        R.string.networkinorequired, Toast.LENGTH_SHORT
                    )
                        .show()

                    ThemedKeyboardPopup.isEnabled = true
                    return
                } else {
                    speechIntent!!.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ur-PK")
                    keyboardPopup!!.setLanguageText(resources.getString(R.string.farsiinomessage))

                }
            }
            // The popup is shown before listening starts; stop then play restarts the progress
            // animation from its idle state.
            showSpeechPopup()
            speechRecognizer!!.startListening(speechIntent)
            progressView.stop()
            progressView.play()
        }
    }

    /**
     * Adapter for the suggestion strip that binds each entry to a row_country item drawn in
     * textColor.
     */
    inner class SuggestionAdapter(
        val suggestions: List<String?>?,
        val textColor: Int
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            // The adapter is only built for non-empty lists in setSuggestions.
            return suggestions!!.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is SuggestionViewHolder) {
                holder.wordView.setTextColor(textColor)
                holder.wordView.text = suggestions!![position]
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.row_country, viewGroup, false)
            return SuggestionViewHolder(view)
        }

        /**
         * Each row's word view gets a SuggestionClickListener built with the service and this
         * holder.
         */
        inner class SuggestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val wordView: TextView

            init {
                wordView = view.findViewById<View>(R.id.words) as TextView
                wordView.setOnClickListener(SuggestionClickListener(this@KeyboardInnovativeService, this))
            }
        }
    }

    /**
     * Returns true only when the current editor reports a non-empty package name.
     */
    fun hasPackageName(): Boolean {
        val packageName = getCurrentInputEditorInfo().packageName

        var isPackageName = false
        if (packageName.length != 0) {

            if (packageName == packageName) {
                isPackageName = true
            }
        } else {
            isPackageName = false
        }
        return isPackageName

    }

    /**
     * Starts InnovativeSplashActivity in a new task, with the boolean false stored under the key
     * named by the mainAct string resource.
     */
    fun openSplashScreen() {
        val intent = Intent(this, InnovativeSplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(resources.getString(R.string.mainAct), false)
        startActivity(intent)
    }

    /**
     * Listener registered on the recognizer in onCreate: it updates the popup message and
     * isListening, and commits the first recognition result.
     */
    inner class VoiceRecognitionListener : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle) {
            Log.d("Recognition", "onReadyForSpeech")
        }

        override fun onBeginningOfSpeech() {
            keyboardPopup!!.showMessage(
                if (inputLanguage == INPUT_ARABIC)
                    resources.getString(R.string.listnininginofa)
                else
                    resources.getString(R.string.listnino), false
            )

            isListening = true

        }

        override fun onRmsChanged(v: Float) {}
        override fun onBufferReceived(bytes: ByteArray) {}
        override fun onEndOfSpeech() {
            isListening = false
        }

        /**
         * Any error stops the progress animation and closes the speech popup.
         */
        override fun onError(i: Int) {

            speechProgressView!!.stop()
            keyboardPopup!!.dismiss()
        }

        /**
         * Commits the first result plus a space; an empty or missing result list commits nothing.
         */
        override fun onResults(bundle: Bundle) {
            val results = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            if (results != null && !results.isEmpty()) {
                currentInputConnection.commitText("${results[0]} ", 1)

                isListening = false
            }
        }

        override fun onPartialResults(bundle: Bundle) {}
        override fun onEvent(i: Int, bundle: Bundle) {}
    }

    /**
     * A null result, when there is no connection or extraction fails, deletes without the shift
     * adjustment.
     */
    inner class ExtractedTextTask(val code: Int) :
        AsyncTask<Void?, Void?, String?>() {
        /**
         * Runs on a background thread and returns the field's whole extracted text, or null when
         * there is no connection or any step fails.
         */
        override fun doInBackground(vararg voids: Void?): String? {
            try {
                val ic = currentInputConnection
                if (ic != null) {
                    val request = ExtractedTextRequest()
                    val et = ic.getExtractedText(request, 0)
                    return et.text.toString()
                } else {
                    Log.e("TAG", "InputConnection is null")
                }
            } catch (ignored: Exception) {
            }

            return null
        }

        /**
         * Runs on the main thread. Example: in an English non-email field holding "Hi", shift is
         * cleared and handleDelete runs. An empty field sets shift and deletes nothing, and an
         * empty email field clears shift instead.
         */
        override fun onPostExecute(result: String?) {
            if (result != null) {
                try {
                    val length = result.length
                    if (inputLanguage == INPUT_ENGLISH && !isEmailField) {
                        var shiftCleared = false
                        if (length > 0) {
                            try {
                                keyboardView!!.setShifted(false)
                                shiftCleared = true
                            } catch (e: Exception) {
                            }
                        }
                        if (!shiftCleared) {
                            keyboardView!!.setShifted(true)
                        }
                    }
                    if (result != "") {
                        handleDelete(code)
                    } else {
                        if (isEmailField) {
                            keyboardView!!.setShifted(false)

                        }
                    }
                } catch (e: Exception) {
                    handleDelete(code)
                }
            } else {
                handleDelete(code)
            }
        }
    }

    /**
     * Writes the pending word into the editor as composing text and replaces suggestions with its
     * dictionary completions, keeping the typed capitals. Example: typed "HeL" is looked up as
     * "hel", and a completion "hello" becomes "HeLlo", because positions 0 and 2 were capitals. No
     * completions show the toolbar row.
     */
    fun updateCompletions() {
        suggestions = ArrayList()

        val newText = composingText

        currentInputConnection.setComposingText(newText, 1)

        val toFind = newText.toString().lowercase(Locale.getDefault())
        val completions = dictionary!!.complete(toFind)

        if (!completions.isEmpty()) {
            val localSuggestions = ArrayList<String?>(completions)
            suggestions = localSuggestions

            val ssize = localSuggestions.size
            // Only positions covered by both the typed word and the completion are checked; the
            // rest of the completion keeps its own case.
            for (i in 0..<ssize) {
                val select = suggestions!![i]

                // Capitalize the suggestion where the typed text is upper case
                val nc: String?
                if (select != null) {
                    val original = newText.toString()
                    val sb = StringBuilder(select)
                    var j = 0
                    while (j < select.length && j < original.length) {
                        if (Character.isUpperCase(original[j])) {
                            sb.setCharAt(j, Character.toUpperCase(sb[j]))
                        }
                        j++
                    }
                    nc = sb.toString()
                } else {
                    nc = null
                }

                suggestions!![i] = nc
            }

            setSuggestions(suggestions!!, true, true)
        } else {
            setSuggestions(null, true, true)
        }
    }

    /**
     * Same as updateCompletions, but the dictionary result itself becomes suggestions without the
     * empty check; an empty list reaches setSuggestions, which then shows the toolbar row.
     */
    fun refreshSuggestions() {

        val newText = composingText

        currentInputConnection.setComposingText(newText, 1)

        val toFind = newText.toString().lowercase(Locale.getDefault())
        suggestions = dictionary!!.complete(toFind) as MutableList<String?>

        val ssize = suggestions!!.size
        for (i in 0..<ssize) {
            val select: String? = suggestions!![i]

            // Capitalize the suggestion where the typed text is upper case
            val nc: String?
            if (select != null) {
                val original = newText.toString()
                val sb = StringBuilder(select)
                var j = 0
                while (j < select.length && j < original.length) {
                    if (Character.isUpperCase(original[j])) {
                        sb.setCharAt(j, Character.toUpperCase(sb[j]))
                    }
                    j++
                }
                nc = sb.toString()
            } else {
                nc = null
            }

            suggestions!![i] = nc
        }

        setSuggestions(suggestions, true, true)
    }



    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Values stored under "INPUT_LANGUAGE" and held in inputLanguage.
         */
        private const val INPUT_ARABIC = 0
        private const val INPUT_ENGLISH = 1

        /**
         * Letters and digits form words. Any other code point, such as an apostrophe or a hyphen,
         * ends the pending word in handleTypedCharacter.
         */
        @JvmStatic
        fun isWordCharacter(i: Int): Boolean {
            return Character.isLetter(i) || Character.isDigit(i)
        }
    }
}
