/*
 * Runs a themed soft keyboard as an input method service. It offers an Arabic-script layout family
 * and an English layout family, each with email and symbol variants, plus a prediction strip, an
 * emoji popup, a speech-input popup and a banner ad. Key presses arrive in onKey: negative custom
 * codes switch layouts or type domain suffixes, and other codes go through handleCharacterKey,
 * where letters and digits build composingBuffer and feed dictionary completions shown by
 * WordsAdapter. onStartInput resets the shared state (composingBuffer, inputLanguage,
 * urlEmailField, numericMode, shifted, keyboardLocked) for each editor, and the handlers read it.
 * Layouts must exist from onInitializeInterface before onCreateInputView and onStartInputView use
 * them, and onStartInputView rebuilds the whole input view whenever the saved theme index differs
 * from the one it was built with.
 */
package com.welnofen.urdu.english.services_pro;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.method.MetaKeyKeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnofen.keyboard.arabickeypad.view.activity.SettingDashboardActivity;
import com.welnofen.urdu.english.Model_pro.Dictionary;
import com.welnofen.urdu.english.data_pro.AppConstantssKt;
import com.welnofen.urdu.english.utils.ConfigLoader;
import com.welnofen.urdu.english.utils.InterstitialCallback;
import com.welnofen.urdu.english.utils.InterstitialHelper;
import com.welnofen.urdu.english.utils.PermissionHelper;
import com.welnofen.urdu.english.utils.SuggestionFormatter;
import com.welnofen.urdu.english.view_pro.activities.InputPopupView;
import com.welnofen.urdu.english.view_pro.activities.MainActivity;
import com.welnofen.urdu.english.view_pro.activities.PermissonActivity;
import com.welnofen.urdu.english.view_pro.customView.ArabicKeyboard;
import com.welnofen.urdu.english.view_pro.customView.MyLatinKeyboardView;
import com.welnofen.urdu.english.view_pro.customView.WordsBar;
import com.welnofen.urdu.english.view_pro.emojicons.EmojiGridView;
import com.welnofen.urdu.english.view_pro.emojicons.EmojiPopup;
import com.welnofen.urdu.english.view_pro.emojicons.model.EmojiItem;
import com.welnofen.urdu.english.view_pro.emojicons.model.EmojiThemeHolder;
import com.melnodor.urdu.english.keyboard.R;
import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import shared.core.app.prefs.AppSettingsHolder;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ServicePro extends InputMethodService implements KeyboardView.OnKeyboardActionListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Static reference to the running service, assigned in onCreate, so code outside this class
     * can reach a Context without holding the service.
     */
    public static Context appContext;
    /**
     * Static list that onCreate appends a fixed set of short English words to on every call;
     * because it is static, it is shared by every service instance in the process.
     */
    final private static List<String> commonWords = new ArrayList<String>();

    FrameLayout adViewContainer;
    FrameLayout adContainer;
    TextView adMessageView;
    AdView adView;

    /**
     * True while the current editor is an email-address field. It selects the email layout
     * variants, keeps the prediction strip hidden and stops automatic shift changes in several
     * handlers.
     */
    boolean urlEmailField = false;
    /**
     * Read once in onCreate from the language_en preference; it only chooses which of the two
     * localized toast strings the speech and permission paths show.
     */
    boolean languageEnglishFlag;
    /**
     * 0 selects the Arabic-script layouts and the "ar-SA" speech language; 1, the default, selects
     * English. switchToUrdu and switchToEnglish keep it in step with the value persisted by
     * saveInputLanguage.
     */
    public int inputLanguage = 1;
    /**
     * Wall-clock time of the last handleBackspace call, used to suppress feedback for backspaces
     * that come less than 80 ms apart.
     */
    long lastKeyTime = 0L;
    /**
     * Set to "ADD_SPACE" by the pick methods so that commitCandidate appends one space after the
     * chosen word and then clears the marker.
     */
    private String pendingAction = "";
    /**
     * Letters and digits of the word being typed and not yet committed. Its contents are mirrored
     * into the editor's composing region by refreshCompletions, and its length decides whether the
     * prediction strip or the top button row is visible.
     */
    public StringBuilder composingBuffer = new StringBuilder();
    /**
     * Set when the Arabic caps layout is chosen by a shift key. The next ordinary character in
     * onKey then calls resetLatinKeyboard, so the caps layout applies to one character only.
     */
    private boolean keyboardLocked = false;
    /**
     * The TYPE_MASK_VARIATION bits of the current text editor, stored by onStartInput to detect
     * email and web-edit fields.
     */
    int inputVariation = 0;
    /**
     * Theme index the current input view was inflated with. It starts at -1 so the first
     * onStartInputView always builds the view.
     */
    int lastThemeIndex;
    /**
     * True for number, phone and date/time editors. Symbol, shift and mode keys then land on the
     * numeric pad, and the language button does nothing.
     */
    Boolean numericMode;
    /**
     * Theme chosen in settings, from 0 to 13. It picks the input layout resource and the
     * suggestion colors; onCreateCandidatesView throws for any other value.
     */
    int themeIndex;
    public boolean speechActive;

    /**
     * Each layout below is built in onInitializeInterface, and the key handlers decide the next
     * layout by comparing keyboardView.getKeyboard() against these references by identity, not by
     * content.
     */
    private ArabicKeyboard symbolsKeyboard;
    private ArabicKeyboard symbolsArabicKeyboard;
    private ArabicKeyboard urduSymbolsKeyboard;
    private ArabicKeyboard numpadKeyboard;
    /**
     * Receives the editor's imeOptions at the end of onStartInput. The layout actually displayed
     * is set separately, by updateKeyboardForLanguage.
     */
    private ArabicKeyboard currentKeyboard;
    private ArabicKeyboard qwertyEnglish;
    private ArabicKeyboard qwertyEnglishCaps;
    private ArabicKeyboard engCapsEmail;
    private ArabicKeyboard engEmail;
    private ArabicKeyboard qwertyEngShift;
    private ArabicKeyboard engShiftEmail;
    private ArabicKeyboard symbolsArabic2Keyboard;
    private ArabicKeyboard qwertyArabicKeyboard;
    private ArabicKeyboard qwertyArabicCaps;
    private ArabicKeyboard arabicEmail2Keyboard;
    private ArabicKeyboard arabicEmailKeyboard;
    private ArabicKeyboard emojiKeyboard;
    private ArabicKeyboard symbolsEng2Keyboard;
    private ArabicKeyboard extraShiftedKeyboard;
    private ArabicKeyboard symbolsEngKeyboard;
    private ArabicKeyboard extraKeyboard;

    private Vibrator vibrator;
    InputPopupView inputPopup;
    RecyclerView predictionList;
    /**
     * When true, a separator key or Done commits the first suggestion in candidateList instead of
     * the raw typed text.
     */
    private boolean autoComplete;
    private WordsBar wordsBarView;
    /**
     * Derived from the editor's cursor caps mode in updateShiftState. When it is false, a
     * capital-letter code in onKey first drops the English layout back to lowercase.
     */
    private boolean autoCapitalize;
    private boolean capsLock;
    /**
     * True only when the editor requested auto-complete and the keyboard is fullscreen. It routes
     * picks to the editor's own CompletionInfo list and disables the internal candidate-bar
     * updates.
     */
    private boolean capsEnabled;
    /**
     * Editor-supplied completions stored by onDisplayCompletions; the pick methods index into this
     * array.
     */
    private CompletionInfo[] completionInfos;
    private Dictionary dictionary;
    public MyLatinKeyboardView keyboardView;
    /**
     * Maximum width the layouts were last built for; onInitializeInterface skips rebuilding when
     * the width has not changed.
     */
    private int maxWidth;
    /**
     * Hardware meta-key state (shift, alt and so on) tracked through MetaKeyKeyListener across
     * key-down and key-up events; onStartInput clears it unless the input is restarting.
     */
    private long metaState;
    /**
     * onStartInput forces this to true, then reloads it from the prefPrediction setting for text
     * editors. It gates the whole composing and suggestion path.
     */
    private boolean predictionEnabled;
    public LinearLayout inputViewLayout;
    private List<String> prefWords;
    public LinearLayout keyboardLayout;
    private boolean keyPreviewEnabled;
    /**
     * Records whether updateShiftState or updateKeyboardForLanguage last turned shift on for the
     * English base layout, so the next call knows whether to turn it off again.
     */
    private boolean shifted;
    public boolean soundEnabled;
    /**
     * Set when the user taps a suggestion row in WordsAdapter.
     */
    public boolean userPicked;
    /**
     * Loaded from the special_separators resource; see isSeparatorChar.
     */
    private String specialSeparators;
    private Intent recognizerIntent;
    WordsAdapter wordsAdapter;
    public SpeechRecognizer speechRecognizer;
    EditorInfo currentEditorInfo;
    Drawable candidateBackground;
    private ImageView emoticonButton;
    private ImageView micButton;
    private ImageView settingsButton;
    public boolean vibrateEnabled;
    private String[][] wordChoices;
    public Button languageButton;
    /**
     * Loaded from the word_separators resource; see isSpecialSeparator.
     */
    private String wordSeparators;
    private ImageView themeButton;
    RelativeLayout menuLayout;
    RelativeLayout topButtonsLayout;
    EmojiPopup emojiPopup;
    Context appCtx;
    RecognitionProgressView speechView;
    SharedPreferences prefs;
    /**
     * Second recognizer, created in onCreate and destroyed in onDestroy; no listener is attached
     * to it.
     */
    private SpeechRecognizer speechRecognizerCopy;
    /**
     * Suggestions currently on screen. commitCandidate reads it by index, so it must hold the same
     * words, in the same order, as the adapter the user tapped.
     */
    List<String> candidateList;
    boolean speechAvailable;
    int candidateTextColor;

    /**
     * Runs before onCreate. Setting lastThemeIndex to -1 guarantees that onStartInputView builds
     * an input view the first time it runs.
     */
    public ServicePro() {
        lastThemeIndex = -1;
        numericMode = false;
        themeIndex = 0;
        speechActive = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The registered listener makes onSharedPreferenceChanged reload the feedback and
        // prediction flags whenever settings change; onDestroy unregisters it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(this);
        languageEnglishFlag = prefs.getBoolean(getResources().getString(R.string.language_en), false);
        appCtx = getApplicationContext();
        // speechRecognizer is the one the mic path starts and the progress view is wired to.
        // SpeechResultsListener is attached here, before any recognition can start.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);

        speechAvailable = SpeechRecognizer.isRecognitionAvailable(this);
        speechRecognizerCopy = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(new SpeechResultsListener());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Both separator strings come from resources, so changing which characters end a word
        // needs no code change in onKey.
        wordSeparators = getResources().getString(R.string.word_separators);
        specialSeparators = getResources().getString(R.string.special_separators);
        // Published statically here, because appContext is only valid after the service has been
        // created.
        appContext = this;

        // Dictionary.getInstance receives the raw dict resource stream. refreshCompletions and
        // refreshCompletionsAndShow later query it with the lowercased composing word.
        dictionary = Dictionary.getInstance(getResources().openRawResource(R.raw.dict));
        commonWords.add("the");
        commonWords.add("of");
        commonWords.add("and");
        commonWords.add("to");
        commonWords.add("in");
        commonWords.add("for");
        commonWords.add("is");
        commonWords.add("on");
        commonWords.add("that");
        commonWords.add("by");
        commonWords.add("with");
        commonWords.add("this");
        commonWords.add("i");
    }

    @Override
    public void onInitializeInterface() {
        // On the first call qwertyArabicKeyboard is null, so every layout is built. Later calls,
        // for example after a configuration change, rebuild only when getMaxWidth differs from the
        // stored maxWidth.
        if (qwertyArabicKeyboard != null) {
            int displayWidth = getMaxWidth();
            if (displayWidth == maxWidth) return;
            maxWidth = displayWidth;
        }
        qwertyArabicKeyboard = new ArabicKeyboard(this, R.xml.qwerty_arb);
        arabicEmailKeyboard = new ArabicKeyboard(this, R.xml.arabic_email);
        qwertyArabicCaps = new ArabicKeyboard(this, R.xml.qwerty_arb_c);
        arabicEmail2Keyboard = new ArabicKeyboard(this, R.xml.arabic_email2);

        symbolsArabicKeyboard = new ArabicKeyboard(this, R.xml.symbols_arabic);
        // Built from the same XML as symbolsArabic2Keyboard but as a separate object, so the
        // identity checks in the shift handlers treat the two as different states.
        symbolsKeyboard = new ArabicKeyboard(this, R.xml.symbols_arabic2);
        urduSymbolsKeyboard = new ArabicKeyboard(this, R.xml.urdu_symbols);
        symbolsEngKeyboard = new ArabicKeyboard(this, R.xml.symbols_eng);
        symbolsEng2Keyboard = new ArabicKeyboard(this, R.xml.symbols_eng2);
        numpadKeyboard = new ArabicKeyboard(this, R.xml.keypad_num);
        qwertyEnglish = new ArabicKeyboard(this, R.xml.qwerty_eng);
        engEmail = new ArabicKeyboard(this, R.xml.eng_email);
        qwertyEnglishCaps = new ArabicKeyboard(this, R.xml.qwerty_eng_c);
        engCapsEmail = new ArabicKeyboard(this, R.xml.eng_c_email);

        qwertyEngShift = new ArabicKeyboard(this, R.xml.qwerty_eng_shift);
        engShiftEmail = new ArabicKeyboard(this, R.xml.eng_shift_email);
        emojiKeyboard = new ArabicKeyboard(this, R.xml.qwerty_emoji);
        symbolsArabic2Keyboard = new ArabicKeyboard(this, R.xml.symbols_arabic2);
    }

    @Override
    public View onCreateCandidatesView() {
        // Inflates mylayout only to take its wordsbar LinearLayout, which becomes the container
        // for a new WordsBar each time the candidates view is created.
        LinearLayout candidateContainer = (LinearLayout) LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.mylayout, null)
                .findViewById(R.id.wordsbar);

        wordsBarView = new WordsBar(this);
        wordsBarView.setService(this);
        // The strip shows only while a word is being composed outside email fields; otherwise the
        // top button row stays visible.
        if (composingBuffer.length() > 0 && !urlEmailField) {
            showPredictions();
        } else {
            hidePredictions();
        }

        // Each theme picks the drawable and text color used by every new WordsAdapter and by the
        // language button, and copies the index into EmojiThemeHolder for the emoji popup. Any
        // index outside 0 to 13 throws IllegalStateException, so a bad saved theme fails view
        // creation.
        switch (themeIndex) {
            case 0:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn1);
                candidateTextColor = getResources().getColor(R.color.black);
                EmojiThemeHolder.themeIndex = themeIndex;
                break;

            case 1:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn2);
                candidateTextColor = getResources().getColor(R.color.white);
                EmojiThemeHolder.themeIndex = themeIndex;
                break;
            case 2:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn3);
                candidateTextColor = getResources().getColor(R.color.white);
                EmojiThemeHolder.themeIndex = themeIndex;
                break;

            case 3:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn4);

                candidateTextColor = getResources().getColor(R.color.bg_color4);
                EmojiThemeHolder.themeIndex = themeIndex;


                break;

            case 4:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn5);
                candidateTextColor = getResources().getColor(R.color.bg_color5);
                EmojiThemeHolder.themeIndex = themeIndex;

                break;

            case 5:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn6);
                candidateTextColor = getResources().getColor(R.color.bg_color6);
                EmojiThemeHolder.themeIndex = themeIndex;

                break;
            case 6:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn7);
                candidateTextColor = getResources().getColor(R.color.bg_color7);
                EmojiThemeHolder.themeIndex = themeIndex;

                break;

            case 7:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn8);
                candidateTextColor = getResources().getColor(R.color.White);
                EmojiThemeHolder.themeIndex = themeIndex;

                break;

            case 8:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn9);
                candidateTextColor = getResources().getColor(R.color.bg_color9);
                EmojiThemeHolder.themeIndex = themeIndex;

                break;


            case 9:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn_10);
                candidateTextColor = getResources().getColor(R.color.bg_color10);
                EmojiThemeHolder.themeIndex = themeIndex;

                break;

            case 10:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn11);
                candidateTextColor = getResources().getColor(R.color.white);
                EmojiThemeHolder.themeIndex = themeIndex;

                break;

            case 11:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn_12);
                candidateTextColor = getResources().getColor(R.color.bg_color12);
                EmojiThemeHolder.themeIndex = themeIndex;

                break;
            case 12:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn_13);
                candidateTextColor = getResources().getColor(R.color.bg_color13);
                EmojiThemeHolder.themeIndex = themeIndex;

                break;

            case 13:
                candidateBackground = getResources().getDrawable(R.drawable.keyboard_btn_14);
                candidateTextColor = getResources().getColor(R.color.bg_color14);
                EmojiThemeHolder.themeIndex = themeIndex;

                break;


            default:
                throw new IllegalStateException("Unexpected value: " + themeIndex);
        }
        // The language button is found in onCreateInputView. If the framework creates the
        // candidates view before that has run, the button is still null and is skipped.
        if (languageButton != null) {
            languageButton.setBackground(candidateBackground);
            languageButton.setTextColor(candidateTextColor);
        }
        LinearLayout.LayoutParams wordBarParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The container gets a weight of 0.5 inside its parent and a height of WRAP_CONTENT.
        wordBarParams.weight = 0.5f;
        candidateContainer.setLayoutParams(wordBarParams);
        candidateContainer.addView(wordsBarView);
        return candidateContainer;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateInputView() {
        keyboardView = null;
        // The assignment inside the switch records the theme being built, which onStartInputView
        // later compares against the saved theme. Every theme inflates its own input layout, but
        // all of them use the same view ids. A theme outside 0 to 13 leaves keyboardView null, and
        // the listener call below then throws.
        switch (lastThemeIndex = themeIndex) {

            case 0:
                inputViewLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input, null);
                keyboardLayout = inputViewLayout.findViewById(R.id.mainLayout);
                keyboardView = keyboardLayout.findViewById(R.id.urduSimple);

                break;

            case 1:
                inputViewLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_1, null);
                keyboardLayout = inputViewLayout.findViewById(R.id.mainLayout);
                keyboardView = keyboardLayout.findViewById(R.id.urduSimple);

                break;

            case 2:
                inputViewLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_2, null);
                keyboardLayout = inputViewLayout.findViewById(R.id.mainLayout);
                keyboardView = keyboardLayout.findViewById(R.id.urduSimple);

                break;

            case 3:
                inputViewLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_3, null);
                keyboardLayout = inputViewLayout.findViewById(R.id.mainLayout);
                keyboardView = keyboardLayout.findViewById(R.id.urduSimple);

                break;

            case 4:
                inputViewLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_4, null);
                keyboardLayout = inputViewLayout.findViewById(R.id.mainLayout);
                keyboardView = keyboardLayout.findViewById(R.id.urduSimple);

                break;

            case 5:
                inputViewLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_5, null);
                keyboardLayout = inputViewLayout.findViewById(R.id.mainLayout);
                keyboardView = keyboardLayout.findViewById(R.id.urduSimple);

                break;
            case 6:
                inputViewLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_6, null);
                keyboardLayout = inputViewLayout.findViewById(R.id.mainLayout);
                keyboardView = keyboardLayout.findViewById(R.id.urduSimple);
                break;

            case 7:
                inputViewLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_7, null);
                keyboardLayout = inputViewLayout.findViewById(R.id.mainLayout);
                keyboardView = keyboardLayout.findViewById(R.id.urduSimple);
                break;

            case 8:
                inputViewLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_8, null);
                keyboardLayout = inputViewLayout.findViewById(R.id.mainLayout);
                keyboardView = keyboardLayout.findViewById(R.id.urduSimple);
                break;


            case 9:
                inputViewLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_9, null);
                keyboardLayout = inputViewLayout.findViewById(R.id.mainLayout);
                keyboardView = keyboardLayout.findViewById(R.id.urduSimple);
                break;

            case 10:
                inputViewLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_10, null);
                keyboardLayout = inputViewLayout.findViewById(R.id.mainLayout);
                keyboardView = keyboardLayout.findViewById(R.id.urduSimple);
                break;

            case 11:
                inputViewLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_11, null);
                keyboardLayout = inputViewLayout.findViewById(R.id.mainLayout);
                keyboardView = keyboardLayout.findViewById(R.id.urduSimple);
                break;
            case 12:
                inputViewLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_12, null);
                keyboardLayout = inputViewLayout.findViewById(R.id.mainLayout);
                keyboardView = keyboardLayout.findViewById(R.id.urduSimple);
                break;

            case 13:
                inputViewLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.input_13, null);
                keyboardLayout = inputViewLayout.findViewById(R.id.mainLayout);
                keyboardView = keyboardLayout.findViewById(R.id.urduSimple);
                break;
        }
        // setupAdBanner must run first, because it looks up adContainer, which updateAdVisibility
        // then shows or hides for the current app.
        setupAdBanner();
        updateAdVisibility();
        keyboardView.setOnKeyboardActionListener(this);
        // The flags are loaded before updateKeyboardForLanguage and the candidates view, because
        // those consult predictionEnabled and the feedback settings.
        loadVibrateSoundPrefs();
        loadKeyPreviewPref();
        loadAutoCompletePref();
        loadPredictionPref();
        // These views must be found before updateKeyboardForLanguage sets the button label and
        // before onCreateCandidatesView toggles predictionList and topButtonsLayout.
        languageButton = keyboardLayout.findViewById(R.id.btn_switch_language);
        predictionList = keyboardLayout.findViewById(R.id.prediction);
        predictionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        candidateList = new ArrayList<>();
        topButtonsLayout = keyboardLayout.findViewById(R.id.buttons_top);

        updateKeyboardForLanguage();
        setCandidatesView(onCreateCandidatesView());
        // Preview starts disabled; onPress turns it on for ordinary keys only, and only when the
        // preference allows it.
        keyboardView.setPreviewEnabled(false);

        // Setup input popup for current language (do not set speech view here)
        inputPopup = (inputLanguage == 0)
                ? new InputPopupView(keyboardView, this, themeIndex, "Urdu")
                : new InputPopupView(keyboardView, this, themeIndex, "English");
        // The popup is sized to the full keyboard height here. setupInputPopup sizes it again,
        // without the ad and menu rows, before each show.
        inputPopup.initPopup();
        inputPopup.setSize(ViewGroup.LayoutParams.MATCH_PARENT, keyboardView.getKeyboard().getHeight());

        emojiPopup = new EmojiPopup(keyboardView, this);
        emojiPopup.initPopup();
        // The freshly inflated layout has not been measured yet, so this height is provisional;
        // openEmoticonPanel sets the real size before each show.
        emojiPopup.setSize(ViewGroup.LayoutParams.MATCH_PARENT, keyboardLayout.getHeight());

        settingsButton = keyboardLayout.findViewById(R.id.btn_settings);
        menuLayout = (RelativeLayout) keyboardLayout.findViewById(R.id.menuee);

        // Opens the settings screen, then closes the speech popup if it is open.
        // InputPopupView.isClosed is a static flag that every button here reads and writes to
        // track that popup.
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettingsActivity();
                if (!InputPopupView.isClosed) {
                    inputPopup.stopSpeechInput();
                    speechActive = false;
                    inputPopup.dismiss();
                    InputPopupView.isClosed = true;
                }

            }
        });
        // The mic button works in three steps. It closes the popup if it is open. Otherwise,
        // without RECORD_AUDIO permission, it launches PermissonActivity with the extra
        // "call"="service". Otherwise, when no recognition is running and recognition is
        // available, it marks the popup open and starts listening.
        micButton = keyboardLayout.findViewById(R.id.mic);
        micButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onClick(View v) {
                if (!InputPopupView.isClosed) {
                    inputPopup.dismiss();
                    InputPopupView.isClosed = true;
                } else if (!PermissionHelper.hasPermission(appCtx, Manifest.permission.RECORD_AUDIO)) {


                    Intent intent = new Intent(ServicePro.this, PermissonActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a
                    // Service context rather than from an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("call", "service");
                    startActivity(intent);
                } else if (!speechActive) {
                    try {
                        if (speechAvailable) {
                            InputPopupView.isClosed = false;
                            startSpeechRecognition();
                        } else {
                            Toast languageToast = languageEnglishFlag
                                    ? Toast.makeText(appCtx, R.string.not_supported_fa, Toast.LENGTH_SHORT)
                                    : Toast.makeText(appCtx, R.string.not_supported, Toast.LENGTH_SHORT);
                            languageToast.show();
                        }
                    } catch (ActivityNotFoundException a) {
                        Toast languageToast = languageEnglishFlag
                                ? Toast.makeText(getApplicationContext(), R.string.not_supported_fa, Toast.LENGTH_SHORT)
                                : Toast.makeText(getApplicationContext(), R.string.not_supported, Toast.LENGTH_SHORT);
                        languageToast.show();
                    }
                }

            }
        });
        emoticonButton = keyboardLayout.findViewById(R.id.btn_insert_emoticon);
        emoticonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops any running recognition and marks the speech popup closed before the emoji
                // panel opens over the same area, so the two popups are not both active.
                if (!InputPopupView.isClosed) {
                    inputPopup.stopSpeechInput();
                    speechActive = false;
                    speechRecognizer.stopListening();
                    speechView.k();
                    InputPopupView.isClosed = true;
                }
                openEmoticonPanel();
            }
        });

        themeButton = keyboardLayout.findViewById(R.id.btn_theme);
        themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!InputPopupView.isClosed) {
                    inputPopup.stopSpeechInput();
                    speechActive = false;
                    inputPopup.dismiss();
                    InputPopupView.isClosed = true;
                }
                // Loads an interstitial and asks ConfigLoader to show one. MainActivity is started
                // right away, without waiting for either callback.
                InterstitialHelper.loadAd(getApplicationContext(), getString(R.string.intrestitial_ad));
                ConfigLoader.showInterstitial(new InterstitialCallback() {
                    @Override
                    public void onAdDismissed() {

                    }

                    @Override
                    public void onAdFailed() {

                    }
                });
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);


            }
        });

        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The language cannot change in numeric or email fields, since both force a fixed
                // layout.
                if (numericMode || urlEmailField)
                    return;

                // While the speech popup is open, the first tap only closes it and stops
                // listening, and the language stays the same.
                if (!InputPopupView.isClosed) {
                    inputPopup.stopSpeechInput();
                    speechActive = false;
                    inputPopup.dismiss();
                    InputPopupView.isClosed = true;
                    return;
                }

                // English (1) switches to Urdu. switchToUrdu gives its own vibration and sound,
                // but switchToEnglish gives none, which is why that branch adds the feedback
                // itself. The button label names the language the next tap will switch to.
                if (inputLanguage == 1) {
                    switchToUrdu(-14);
                    languageButton.setText(R.string.eng_ime);
                } else {
                    if (vibrateEnabled) {
                        vibrateKey();
                    }
                    if (soundEnabled) {
                        playKeySound(65521);
                    }
                    switchToEnglish(-15);
                    languageButton.setText(R.string.label_arabic);
                }
            }
        });

        return inputViewLayout;
    }

    /**
     * Plays the standard key-click sound effect at half volume through AudioManager.
     */
    public void playKeySound(Object primaryCode) {
        AudioManager audio = (AudioManager)
                getSystemService(AUDIO_SERVICE);
        audio.playSoundEffect(AudioManager.FX_KEY_CLICK, 0.5f);
    }

    @Override
    public void onPress(int primaryCode) {
        // Shift, mode change (-2), enter (10), space (32) and the custom function codes never show
        // a preview bubble. Every other key shows one only when the key-preview preference is on.
        if (primaryCode == Keyboard.KEYCODE_SHIFT ||
                primaryCode == -2 || primaryCode == -11 || primaryCode == -12 ||
                primaryCode == -14 || primaryCode == -17 || primaryCode == -15 ||
                primaryCode == 10 || primaryCode == 32 || primaryCode == -100 ||
                primaryCode == -200 || primaryCode == -16) {
            keyboardView.setPreviewEnabled(false);
        } else {
            try {
                if (keyPreviewEnabled) {
                    keyboardView.setPreviewEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRelease(int primaryCode) {
        // Turning the preview off on every release means it never stays on between presses,
        // whatever onPress decided.
        keyboardView.setPreviewEnabled(false);
    }

    /**
     * Listener attached to speechRecognizer in onCreate. It updates the popup status when speech
     * begins, dismisses the popup on error, and commits the top hypothesis followed by a space.
     */
    protected class SpeechResultsListener implements RecognitionListener {

        @Override
        public void onReadyForSpeech(Bundle params) {
            Log.d("Recognition", "onReadyForSpeech");
        }

        @Override
        public void onBeginningOfSpeech() {
            if (inputLanguage == 0) {
                inputPopup.setStatus(false, getResources().getString(R.string.listn_fa));
            } else {
                inputPopup.setStatus(false, getResources().getString(R.string.listn));
            }
            speechActive = true;
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
            speechActive = false;
        }

        @Override
        public void onError(int error) {
            speechView.k();
            inputPopup.dismiss();
        }

        @Override
        public void onResults(Bundle results) {
            // The key equals SpeechRecognizer.RESULTS_RECOGNITION; the first entry is the
            // recognizer's best hypothesis.
            ArrayList<String> m = results.getStringArrayList("results_recognition");
            getCurrentInputConnection().commitText(m.get(0) + " ", 1);
            speechActive = false;
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }

    /**
     * Wires the popup's progress view to speechRecognizer and installs callbacks for ready, error
     * and results. It then styles the bars and builds a free-form recognition intent. English uses
     * "en-US"; Arabic-script mode requires a network connection and uses "ar-SA". Finally it sizes
     * and shows the popup and starts listening.
     */
    public void startSpeechRecognition() {
        // Open speech input popup and show RecognitionProgressView
        speechView = inputPopup.progressView;
        speechView.setSpeechRecognizer(speechRecognizer);
        speechView.setRecognitionListener(new com.github.zagum.speechrecognitionview.b.a() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {
                // Switch UI to listening state
                inputPopup.showListeningState();
                inputPopup.setStatus(false, inputLanguage == 0
                        ? getResources().getString(R.string.listn_fa)
                        : getResources().getString(R.string.listn));
                speechActive = false;
            }

            @Override
            public void onError(int error) {
                // On error the mic is hidden and the localized error text is shown. The popup
                // stays open so the user can retry from its own mic button.
                inputPopup.setMicVisible(false);
                inputPopup.setStatus(true,
                        inputLanguage == 0
                                ? getResources().getString(R.string.error_recogniz_fa)
                                : getResources().getString(R.string.error_recogniz));
            }

            @Override
            public void onResults(Bundle bundle) {
                // Commits the recognized phrase together with any pending composingBuffer text,
                // then clears the listener. Another recognition therefore needs a new call to this
                // method, which the popup's mic button makes.
                commitSpeechResult(bundle);
                speechView.setRecognitionListener(null);
                inputPopup.setStatus(false,
                        inputLanguage == 0
                                ? getResources().getString(R.string.press_listn_fa)
                                : getResources().getString(R.string.press_listn));
                inputPopup.setMicVisible(true);
            }

            @Override
            public void onEvent(int i, Bundle bundle) {
                super.onEvent(i, bundle);
            }
        });
        // The five colors and the five bar heights below are given in matching order, one pair for
        // each animated bar.
        speechView.setColors(new int[]{
                ContextCompat.getColor(this, R.color.bg_color2),
                ContextCompat.getColor(this, R.color.bg_color4),
                ContextCompat.getColor(this, R.color.bg_color5),
                ContextCompat.getColor(this, R.color.bg_color8),
                ContextCompat.getColor(this, R.color.bg_color10)
        });
        speechView.setBarMaxHeightsInDp(new int[]{20, 24, 18, 23, 16});
        speechView.setCircleRadiusInDp(4);
        speechView.setSpacingInDp(5);
        speechView.setIdleStateAmplitudeInDp(4);
        speechView.setRotationRadiusInDp(10);
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getApplicationContext().getPackageName());
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Up to three hypotheses are requested, but both result handlers use only index 0.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);

        if (inputLanguage != 0) {
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
            inputPopup.setMessage(getResources().getString(R.string.Eng_message));
        } else {
            // Without a network, the Arabic path shows a toast, marks the popup closed and returns
            // before the popup is shown or listening starts.
            if (!isNetworkConnected()) {
                Toast languageToast = languageEnglishFlag
                        ? Toast.makeText(appCtx, R.string.net_required_fa, Toast.LENGTH_SHORT)
                        : Toast.makeText(appCtx, R.string.net_required, Toast.LENGTH_SHORT);
                languageToast.show();
                InputPopupView.isClosed = true;
                return;
            }
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ar-SA");
            inputPopup.setMessage(getResources().getString(R.string.farsi_message));
        }

        setupInputPopup();
        speechRecognizer.startListening(recognizerIntent);
        speechView.k();
        speechView.e();
    }



    /**
     * Commits the composing text followed by the top hypothesis and a trailing space, in one
     * commitText. Example: buffer "ab" and result "cd" commit "abcd ". A bundle without the
     * results key makes the list null and this throws.
     */
    public void commitSpeechResult(Bundle bundle) {
        ArrayList<String> m = bundle.getStringArrayList("results_recognition");
        String str = m.get(0);
        InputConnection inputConnection = getCurrentInputConnection();
        StringBuilder textToCommit = new StringBuilder();
        textToCommit.append(composingBuffer);
        textToCommit.append(str).append(" ");
        inputConnection.commitText(textToCommit.toString(), 1);
        speechActive = false;
    }

    /**
     * Rebuilds and shows the speech popup, then registers its buttons on each call. The height is
     * the keyboard height minus the ad view and menu rows, for example 900 - (150 + 120) = 630 px,
     * so the popup covers only the key area.
     */
    private void setupInputPopup() {
        inputPopup.initPopup();
        inputPopup.setBackgroundDrawable(null);
        inputPopup.setSize(keyboardLayout.getWidth(), keyboardLayout.getHeight() - (adView.getHeight() + menuLayout.getHeight()));
        inputPopup.showAtBottom();
        inputPopup.setOnSpaceClickListener(new InputPopupView.OnSpaceClickListener() {
            @Override
            public void onClick(View action) {
                if (action != null) {
                    // Space, dot and comma go through handleCharacterKey with their ASCII codes
                    // (32, 46, 44), so they commit the composing word and get feedback just like
                    // typed keys.
                    handleCharacterKey(32);
                }

            }
        });
        inputPopup.setOnDotClickListener(new InputPopupView.OnDotClickListener() {
            @Override
            public void onClick(View action) {
                if (action != null) {
                    handleCharacterKey(46);
                }

            }
        });
        inputPopup.setOnCommaClickListener(new InputPopupView.OnCommaClickListener() {
            @Override
            public void onClick(View action) {
                if (action != null) {
                    handleCharacterKey(44);
                }

            }
        });
        inputPopup.setOnDeleteClickListener(new InputPopupView.OnDeleteClickListener() {
            @Override
            public void onClick(View action) {
                try {
                    // Uses the same shift rule as onKey's delete branch: in English outside email
                    // fields, shift turns on only when the field is empty. A backspace is sent
                    // only when the field has text. If reading the field throws, a backspace is
                    // sent anyway.
                    String text = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                    int length = text.length();

                    if (inputLanguage == 1 && !urlEmailField) {
                        if (length > 0) {
                            try {
                                keyboardView.setShifted(false);
                            } catch (NullPointerException npe) {
                                keyboardView.setShifted(true);
                            } catch (Exception e) {
                                keyboardView.setShifted(true);
                            }
                        } else {
                            keyboardView.setShifted(true);
                        }
                    }

                    if (!text.equals("")) {
                        handleBackspace(-5);
                    }
                } catch (Exception pre) {
                    handleBackspace(-5);
                }
            }
        });
        inputPopup.setOnMicClickListener(new InputPopupView.OnMicClickListener() {
            @Override
            public void onClick(View action) {
                startSpeechRecognition();
            }

        });
        inputPopup.setOnExtraClickListener(new InputPopupView.OnExtraClickListener() {
        });
        inputPopup.setOnPopupStateListener(new InputPopupView.OnPopupStateListener() {
            @Override
            public void onOpened(int locked) {
                // The popup reports its own open and stop events through this listener, which
                // keeps the static isClosed flag and the recognizer in step with what is on
                // screen.
                InputPopupView.isClosed = false;
            }

            @Override
            public void onStopListening() {
                speechRecognizer.stopListening();
                speechView.k();
                InputPopupView.isClosed = true;
            }
        });
    }

    /**
     * Returns false on any exception as well as when there is no active network, so the Arabic
     * speech path treats a failed check as offline.
     */
    private boolean isNetworkConnected() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        } catch (Exception a) {
            return false;
        }
    }

    /**
     * Replaces the banner on each call, since onCreateInputView runs again on every theme change;
     * the old AdView is destroyed before a new one is added. The ad width in dp is the screen
     * width in pixels divided by the density, for example 1080 / 2.75 = 392. The listener shows
     * the fallback message when loading fails and hides it once an ad loads.
     */
    private void setupAdBanner() {
        adViewContainer = keyboardLayout.findViewById(R.id.flAdView);
        adContainer = keyboardLayout.findViewById(R.id.flAdContainer);
        adMessageView = keyboardLayout.findViewById(R.id.messageTextView);
        EditorInfo editorInfo = getCurrentInputEditorInfo();
        String packageName = editorInfo.packageName;
        adContainer.setVisibility(View.VISIBLE);
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(this);
        adViewContainer.addView(adView);
        adView.setAdUnitId(getString(R.string.banner));
        // InputMethodService.getWindow returns the keyboard's Dialog, and the second getWindow
        // returns that dialog's Window, whose display supplies the metrics.
        Display display = getWindow().getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        adView.setAdSize(AdSize.a(this, adWidth));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        Log.d("Ads_", "Banner Request Sent.");
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                Log.d("Ads_", "onAdFailedToLoad: ");
                adMessageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("Ads_", "onAdLoaded: ");
                adMessageView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // The key's code is cast to a char and looked up in wordSeparators. Negative custom codes
        // wrap in the cast, for example -5 becomes 65531, so they reach the branches below unless
        // a separator string contains that char. A char that is also in specialSeparators is typed
        // through handleCharacterKey like any other key.
        if (isSpecialSeparator(primaryCode)) {
            if (isSeparatorChar(primaryCode)) {
                handleCharacterKey(primaryCode);
                keyboardView.getKeyboard();
                return;
            }
            if (vibrateEnabled) {
                vibrateKey();
            }
            if (soundEnabled) {
                playKeySound((char) primaryCode);
            }

            // The composing word is committed before the separator, either as the first suggestion
            // (autoComplete) or as raw text, and the buffer is cleared on the raw path here.
            if (autoComplete) {
                commitComposingText(getCurrentInputConnection());
            } else {
                getCurrentInputConnection().commitText(composingBuffer, 1);
                composingBuffer.setLength(0);
            }
            commitDigitOrChar(primaryCode);
            updateShiftState(getCurrentInputEditorInfo());
        }

        else if (primaryCode == 10) {
            handleEnterAction(primaryCode);
        }
        else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            try {
                String currentText = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                int length = currentText.length();

                if (inputLanguage == 1 && !urlEmailField) {
                    if (length > 0) {
                        try {
                            keyboardView.setShifted(false);
                        } catch (NullPointerException npe) {
                            keyboardView.setShifted(true);
                        } catch (Exception e) {
                            keyboardView.setShifted(true);
                        }
                    } else {
                        keyboardView.setShifted(true);
                    }
                }
                if (!currentText.equals("")) {
                    handleBackspace(primaryCode);
                } else {
                    if (urlEmailField) {
                        keyboardView.setShifted(false);
                    }
                }
            } catch (Exception pre) {
                handleBackspace(primaryCode);
            }
        }
        else if (primaryCode == -46) {
            typeComSuffix(primaryCode);
        }
        else if (primaryCode == -47) {
            typeGovSuffix(primaryCode);
        }
        else if (primaryCode == -48) {
            typeGoUsSuffix(primaryCode);
        }
        else if (primaryCode == -49) {
            typeEduSuffix(primaryCode);
        }
        else if (primaryCode == -50) {
            typeOrUsSuffix(primaryCode);
        }
        else if (primaryCode == -51) {
            typeOrgSuffix(primaryCode);
        }
        else if (primaryCode == -52) {
            typeCoUsSuffix(primaryCode);
        }
        else if (primaryCode == -53) {
            typeNetSuffix(primaryCode);
        }
        else if (primaryCode == -54) {
            typeUsSuffix(primaryCode);
        }
        else if (primaryCode == -101) {
            handleFunctionKeyFeedback(primaryCode);
        }
        else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            cycleKeyboardShift(primaryCode);
        }
        else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            closeKeyboard();
        }
        else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            handleSymbolToggle(primaryCode);
        }
        else if (primaryCode == -11) {
            switchToShiftKeyboard(primaryCode);
        }
        else if (primaryCode == -12) {
            updateShiftLetter(primaryCode);
        }
        else if (primaryCode == -15) {
            if (vibrateEnabled) {
                vibrateKey();
            }
            if (soundEnabled) {
                playKeySound((char) primaryCode);
            }
            switchToEnglish(-15);
        }
        else if (primaryCode == -14) {
            switchToUrdu(primaryCode);
        }
        else if (primaryCode == -100) {
            handleShiftKeyboard(primaryCode);
        }
        else if (primaryCode == -200) {
            toggleNumericKeyboard(primaryCode);
        }
        else if (primaryCode == -800) {
            switchToUrduSymbols(primaryCode);
        }
        else if (primaryCode == -300) {
            switchToEmojiKeyboard(primaryCode);
        }


        else if (primaryCode == -402) {
            resetKeyboardToLatin();
        }
        else if (primaryCode == -301) {
            resetKeyboardToLatin();
        }
        else if (primaryCode == -999) {
            openEmoticonPanel();
        }
        else if (primaryCode == -16) {
            openSettingsActivity();
        }

        else if (primaryCode == -17) {
            Intent intent = new Intent(getApplicationContext(), SettingDashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else {
            // Without auto-capitalization, a capital letter first switches the layout back to
            // lowercase English. A layout shifted by -11 keeps autoCapitalize true and so stays in
            // place.
            if (primaryCode >= 65 && primaryCode <= 90) {   // if primary code belongs to capital letters
                if (!autoCapitalize) {
                    updateShiftLetter(primaryCode);
                }
            }
            // After a one-shot Arabic caps press, the base Arabic layout comes back before the
            // character is typed. The character itself was already chosen from the caps layout.
            if (keyboardLocked) {
                resetLatinKeyboard();
            }
            handleCharacterKey(primaryCode);
        }
    }

    /**
     * Like the eight helpers that follow, this only forwards a fixed suffix to onText.
     */
    private void typeNetSuffix(int primaryCode) {
        onText(".net");
    }

    private void typeOrgSuffix(int primaryCode) {
        onText(".org");
    }

    private void typeOrUsSuffix(int primaryCode) {
        onText(".or.us");
    }

    private void typeUsSuffix(int primaryCode) {
        onText(".us");
    }

    private void typeEduSuffix(int primaryCode) {
        onText(".edu");
    }

    private void typeGoUsSuffix(int primaryCode) {
        onText(".go.us");
    }

    private void typeGovSuffix(int primaryCode) {
        onText(".gov");
    }

    private void typeCoUsSuffix(int primaryCode) {
        onText(".co.us");
    }

    private void typeComSuffix(int primaryCode) {
        onText(".com");
    }

    /**
     * Handles ordinary characters. It gives feedback, uppercases the code when the view is shown
     * and shifted, and then, with prediction on outside numeric and email fields, either adds
     * letters and digits to composingBuffer and refreshes completions, or commits the pending word
     * followed by the character. In every other case the character is committed directly. Shift
     * state is recomputed afterwards, except in email fields.
     */
    public void handleCharacterKey(int primaryCode) {
        if (vibrateEnabled) vibrateKey();
        if (soundEnabled) playKeySound((char) primaryCode);

        if (isInputViewShown() && keyboardView.isShifted()) {
            primaryCode = Character.toUpperCase(primaryCode);
        }

        if (predictionEnabled) {
            try {
                if (!numericMode && !urlEmailField) {
                    // The strip visibility here uses the buffer length before the new character is
                    // added, so the first letter of a word leaves it hidden until
                    // refreshCompletions shows the results.
                    if (composingBuffer.length() > 0 && !urlEmailField) {
                        showPredictions();
                    } else {
                        hidePredictions();
                    }

                    if (isWordCharacter(primaryCode)) {
                        composingBuffer.append((char) primaryCode);
                        try {
                            refreshCompletions();
                        } catch (NullPointerException npe) {
                            npe.printStackTrace();
                        }
                    } else {
                        // A non-word character ends the word. autoComplete commits candidateList
                        // entry 0; otherwise the raw buffer is committed before the character
                        // itself.
                        if (autoComplete) {
                            commitCandidate(getCurrentInputConnection(), 0);
                        } else {
                            getCurrentInputConnection().commitText(composingBuffer, 1);
                        }
                        commitCodePoint(primaryCode);
                    }
                } else {
                    commitCodePoint(primaryCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            commitCodePoint(primaryCode);
        }

        if (!urlEmailField) {
            updateShiftState(getCurrentInputEditorInfo());
        }
    }

    /**
     * Character.toChars yields a surrogate pair for code points above 0xFFFF, so one call commits
     * the whole character.
     */
    private void commitCodePoint(int primaryCode) {
        getCurrentInputConnection().commitText(String.valueOf(Character.toChars(primaryCode)), 1);
    }

    /**
     * Swaps the strip for the top button row. INVISIBLE rather than GONE keeps the strip's layout
     * space.
     */
    private void hidePredictions() { // //HIDE THE PREDICTION BAR
        try {
            if (predictionList != null && !predictionList.equals(null)) {
                predictionList.setVisibility(View.INVISIBLE);
                topButtonsLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void showPredictions() { // //SHOW THE PREDICTION BAR
        try {
            if (predictionList != null && !predictionList.equals(null)) {
                predictionList.setVisibility(View.VISIBLE);
                topButtonsLayout.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Letters of any script count, so Arabic-script letters also build composingBuffer and are
     * looked up in the dictionary.
     */
    private boolean isWordCharacter(int primaryCode) {
        return Character.isLetter(primaryCode) || Character.isDigit(primaryCode);
    }

    /**
     * Commits candidateList entry 0 if one exists, or otherwise the raw buffer; see
     * commitCandidate.
     */
    private void commitComposingText(InputConnection inputConnection) {
        commitCandidate(inputConnection, 0);
    }

    public void pickFirstCompletion() {
        pickCandidateAt(0);
    }

    /**
     * Handles hardware keys. Back is offered to keyboardView first on its first press. Delete with
     * a composing word goes through onKey's delete path. Enter returns false so the editor
     * receives it. Alt+Space types a word as seven key presses. Any other key, and Space without
     * Alt, is translated by handleHardwareKey when prediction is on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                if (event.getRepeatCount() == 0 && keyboardView != null) {
                    if (keyboardView.handleBack()) {
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_DEL:
                if (composingBuffer.length() > 0 && !urlEmailField) {
                    showPredictions();                                                          // show the prediction bar
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                } else {
                    hidePredictions();
                }

                break;
            case KeyEvent.KEYCODE_ENTER:
                return false;
            case KeyEvent.KEYCODE_SPACE:
                // Alt+Space types "android"
                if ((event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {

                        // Alt is cleared in the editor first; otherwise the synthesized letters
                        // would arrive as Alt-modified keys.
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);

                        sendKeyPress(KeyEvent.KEYCODE_A);
                        sendKeyPress(KeyEvent.KEYCODE_N);
                        sendKeyPress(KeyEvent.KEYCODE_D);
                        sendKeyPress(KeyEvent.KEYCODE_R);
                        sendKeyPress(KeyEvent.KEYCODE_O);
                        sendKeyPress(KeyEvent.KEYCODE_I);
                        sendKeyPress(KeyEvent.KEYCODE_D);

                        return true;
                    }
                }
                // fall through
            default:
                if (predictionEnabled && handleHardwareKey(keyCode, event)) return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Mirrors onKeyDown for long presses, so a held Delete or Alt+Space behaves as a single press
     * does.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                if (event.getRepeatCount() == 0 && keyboardView != null) {
                    if (keyboardView.handleBack()) {
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_DEL:
                if (composingBuffer.length() > 0 && !urlEmailField) {
                    showPredictions();                                                          // show the prediction bar
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                } else {
                    hidePredictions();
                }

                break;
            case KeyEvent.KEYCODE_ENTER:
                return false;
            case KeyEvent.KEYCODE_SPACE:
                // Alt+Space types "android"
                if ((event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {

                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);

                        sendKeyPress(KeyEvent.KEYCODE_A);
                        sendKeyPress(KeyEvent.KEYCODE_N);
                        sendKeyPress(KeyEvent.KEYCODE_D);
                        sendKeyPress(KeyEvent.KEYCODE_R);
                        sendKeyPress(KeyEvent.KEYCODE_O);
                        sendKeyPress(KeyEvent.KEYCODE_I);
                        sendKeyPress(KeyEvent.KEYCODE_D);

                        return true;
                    }
                }
                // fall through
            default:
                if (predictionEnabled && handleHardwareKey(keyCode, event)) return true;
        }
        return super.onKeyLongPress(keyCode, event);
    }

    /**
     * Sends a down event and then an up event for one key code. It uses the current input
     * connection with no null check, so callers need an active editor.
     */
    private void sendKeyPress(int keyEventCode) {
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode));
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyEventCode));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Meta state is only tracked while prediction is on, matching handleHardwareKey, which is
        // only reached in that case.
        if (predictionEnabled) {
            metaState = MetaKeyKeyListener.handleKeyUp(metaState, keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Turns a hardware key event into a character using the tracked meta state, then clears
     * one-shot modifiers with adjustMetaAfterKeypress. If KeyEvent.getDeadChar combines the last
     * buffered character with the new one, the last character is dropped and replaced by the
     * combined one. The result goes through onKey. A zero character or a missing connection
     * returns false so the framework handles the key.
     */
    private boolean handleHardwareKey(int keyCode, KeyEvent event) {
        try {
            metaState = MetaKeyKeyListener.handleKeyDown(metaState, keyCode, event);
            int unicodeChar = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(metaState));
            metaState = MetaKeyKeyListener.adjustMetaAfterKeypress(metaState);
            InputConnection inputConnection = getCurrentInputConnection();
            if (unicodeChar != 0 && inputConnection != null) {
                // A character with the COMBINING_ACCENT bit set is reduced to its accent character
                // before it is composed.
                if ((unicodeChar & KeyCharacterMap.COMBINING_ACCENT) != 0) {
                    unicodeChar = unicodeChar & KeyCharacterMap.COMBINING_ACCENT_MASK;
                }
                if (composingBuffer.length() > 0 && !urlEmailField) {
                    showPredictions();
                    int deadChar = KeyEvent.getDeadChar(
                            composingBuffer.charAt(composingBuffer.length() - 1), unicodeChar);
                    if (deadChar != 0) {
                        composingBuffer.setLength(composingBuffer.length() - 1);
                        unicodeChar = deadChar;
                    }
                } else {
                    hidePredictions();
                }
                onKey(unicodeChar, null);
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Text keys such as the domain suffixes commit the pending word and the new text inside one
     * batch edit, so the editor sees a single change. Example: with buffer "exam" and a first
     * suggestion of "example", the .com key yields "example.com".
     */
    @Override
    public void onText(CharSequence text) {
        if (vibrateEnabled) {
            vibrateKey();
        }
        if (soundEnabled) {
            playKeySound(1);
        }

        InputConnection inputConnection = getCurrentInputConnection();
        if (inputConnection != null) {
            inputConnection.beginBatchEdit();
            commitComposingText(inputConnection);
            inputConnection.commitText(text, 1);
            inputConnection.endBatchEdit();
            updateShiftState(getCurrentInputEditorInfo());
        }
    }

    private void updateShiftLetter(int primaryCode) {   // to back the uppercase keypad to lowercase
        // Does nothing in numeric mode. Feedback is given only for the -12 key itself, because the
        // character path that also calls this method has already given it.
        if (!numericMode) {
            if (primaryCode == -12) {
                if (vibrateEnabled) {
                    vibrateKey();
                }
                if (soundEnabled) {
                    playKeySound((char) primaryCode);
                }
            }
            if (!urlEmailField) {
                keyboardView.setKeyboard(qwertyEnglish);
                keyboardLocked = false;
            } else {
                keyboardView.setKeyboard(engEmail);
                keyboardLocked = false;
            }
        }
    }

    /**
     * Checks whether the code, cast to a char, appears in specialSeparators. onKey uses this to
     * send such separators through the ordinary character path.
     */
    public boolean isSeparatorChar(int primaryCode) {
        String charStr = String.valueOf((char) primaryCode);
        return specialSeparators.contains(charStr);   // char to string conversion and find it in separators
    }
    /**
     * Checks whether the code, cast to a char, appears in wordSeparators. This is the first test
     * in onKey's dispatch.
     */
    public boolean isSpecialSeparator(int primaryCode) {
        String charStr = String.valueOf((char) primaryCode);
        return wordSeparators.contains(charStr);   // char to string conversion and find it in separators
    }

    /**
     * Newline and ASCII digits are sent as key events; any other character is committed as text.
     * Example: '7' (55) maps to 55 - 48 + KEYCODE_0, which is KEYCODE_7.
     */
    private void commitDigitOrChar(int primaryCode) {
        int ascii;

        if (primaryCode == 10) {
            ascii = KeyEvent.KEYCODE_ENTER;
        } else if (primaryCode >= 48 && primaryCode <= 57) {
            ascii = primaryCode - 48 + KeyEvent.KEYCODE_0;
        } else {
            getCurrentInputConnection().commitText(String.valueOf((char) primaryCode), 1);
            return;

        }
        sendKeyPress(ascii);
    }

    /**
     * Skipped while editor completions are in use. An empty buffer hides the strip. Otherwise the
     * list is the prefWords entries, if any, followed by the typed word itself; for example, with
     * no prefWords and buffer "hel" the list is ["hel"].
     */
    private void updateSuggestions() {
        try {
            if (!capsEnabled) {
                if (composingBuffer.length() <= 0) {
                    hidePredictions();
                    showCompletions(null, null, false, false);
                } else {
                    if (!urlEmailField) {
                        showPredictions();
                        candidateList = new ArrayList<>();
                        if (prefWords != null && prefWords.size() > 0) {
                            for (int index = 0; index < prefWords.size(); index++) {
                                candidateList.add(prefWords.get(index));
                            }
                            showCompletions(candidateList, wordChoices, true, true);
                        }
                        candidateList.add(composingBuffer.toString());  // add the composingBuffer string
                        showCompletions(candidateList, wordChoices, true, true);
                    } else {
                        hidePredictions();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors the buffer into the editor's composing region, so the word is replaced rather than
     * appended on each keystroke. It then looks up completions for the lowercased buffer and
     * passes each one through SuggestionFormatter.matchCase with the typed text before showing
     * them in the strip.
     */
    private void refreshCompletions() {
        candidateList = new ArrayList<String>();
        getCurrentInputConnection().setComposingText(composingBuffer, 1);
        candidateList = (List<String>) dictionary.complete(composingBuffer.toString().toLowerCase());

        for (int a = 0; a < candidateList.size(); a++) {
            String word = candidateList.get(a);
            word = SuggestionFormatter.matchCase(composingBuffer.toString(), word);
            candidateList.set(a, word);
        }
        showCompletions(candidateList, null, true, true);
    }

    /**
     * Persists the language under "INPUT_LANGUAGE". onStartInput reads it back when leaving an
     * email field, to restore the user's language.
     */
    public void saveInputLanguage(int inputLanguage) {
        AppSettingsHolder.getInstance(appCtx).putInt("INPUT_LANGUAGE", inputLanguage);
    }

    /**
     * With prediction off, the strip is hidden at once, so no stale suggestions stay visible.
     */
    private void loadPredictionPref() {
        predictionEnabled = AppSettingsHolder.getInstance(appCtx).getBoolean("prefPrediction");
        if (!predictionEnabled) {
            hidePredictions();      // hide the bar of predictions
        }
    }

    private void loadAutoCompletePref() {
        autoComplete = AppSettingsHolder.getInstance(appCtx).getBoolean("prefAutoComplate");
    }

    private void loadKeyPreviewPref() {
        keyPreviewEnabled = AppSettingsHolder.getInstance(appCtx).getBoolean("prefKeyPreview");
    }

    /**
     * With editor completions active and a valid index, it commits that CompletionInfo and
     * rebuilds the adapter from candidateList. In any other case it marks a trailing space and
     * commits candidateList at that index through commitCandidate.
     */
    public void pickCandidateAt(int index) {

        // FOR COMMITTING SUGGESTION WORD THAT WAS PICKEDUP FROM THE TOP BAR
        if (capsEnabled && completionInfos != null && index >= 0 && index < completionInfos.length) {
            CompletionInfo ci = completionInfos[index];

            System.out.println("ci ->->->> " + ci);
            getCurrentInputConnection().commitCompletion(ci);
            if (wordsAdapter != null) {
                wordsAdapter.clearWords();
            }
            String word = String.valueOf(composingBuffer);
            wordsAdapter = new WordsAdapter(candidateList, this, candidateBackground,
                    candidateTextColor);
            predictionList.setAdapter(wordsAdapter);
            updateShiftState(getCurrentInputEditorInfo());
        }
        else if (composingBuffer.length() > 0) {
            System.out.println("index " + index);
            pendingAction = "ADD_SPACE";        //FOR COMMITTING SUGESSTION WORD THAT WAS PICKED UP FROM THE FULL LIST BAR OF PREDICTIONS

            // If there is a composing buffer, commit the candidate
            commitCandidate(getCurrentInputConnection(), index);
        } else if (composingBuffer.length() == 0) {
            System.out.println("index " + index);
            pendingAction = "ADD_SPACE";

            commitCandidate(getCurrentInputConnection(), index);
        }
    }
    /**
     * Called when a suggestion row is tapped. Editor completions are committed directly and the
     * WordsBar is cleared; otherwise the chosen suggestion is committed with a trailing space.
     */
    public void pickWordAt(int index) { // when picking from the top bar


        // FOR COMMITTING SUGGESTION WORD THAT WAS PICKEDUP FROM THE TOP BAR
        if (capsEnabled && completionInfos != null && index >= 0 && index < completionInfos.length) {
            CompletionInfo ci = completionInfos[index];

            System.out.println("ci ->->->> " + ci);
            getCurrentInputConnection().commitCompletion(ci);

            if (wordsBarView != null) {
                wordsBarView.clear();

            }
            updateShiftState(getCurrentInputEditorInfo());
        }
        // This test is chained to the one above, so after an editor completion is committed, the
        // buffer is not committed as well.
        else if (composingBuffer.length() > 0) {
            System.out.println("index " + index);
            pendingAction = "ADD_SPACE";        //FOR COMMITTING SUGESSTION WORD THAT WAS PICKED UP FROM THE FULL LIST BAR OF PREDICTIONS

            // If there is a composing buffer, commit the candidate
            commitCandidate(getCurrentInputConnection(), index);
        } else if (composingBuffer.length() == 0) {
            System.out.println("index " + index);
            pendingAction = "ADD_SPACE";

            commitCandidate(getCurrentInputConnection(), index);
        }
    }

    /**
     * A non-empty list replaces the strip's adapter, unless the field is an email field, in which
     * case the strip is hidden. An empty or null list hides the strip.
     */
    public void showCompletions(List<String> completions, String[][] wordChoices, boolean isComplete, boolean flag) {
        System.out.println("completions>> " + completions);
        System.out.println("wordChoices>> " + wordChoices);
        System.out.println("completions>> " + isComplete);
        System.out.println("typedWordValid>> " + flag);
        if (completions != null && completions.size() > 0) {
            if (urlEmailField) {
                hidePredictions();
                return;
            }
            showPredictions();

            // clearWords empties, in place, the list object the previous adapter was built with.
            if (wordsAdapter != null) {
                wordsAdapter.clearWords();
            }
            String word = String.valueOf(composingBuffer);

            wordsAdapter = new WordsAdapter(completions, this, candidateBackground,
                    candidateTextColor);
            try {
                predictionList.setAdapter(wordsAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                hidePredictions();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only shows or hides the framework candidates view, depending on whether the list has
     * entries; the lists themselves are just printed.
     */
    public void showCandidates(List<String> completions, String[][] wordChoices, boolean completionOn, boolean typedWordValid) {
        System.out.println("completions>> " + completions);
        System.out.println("wordChoices>> " + wordChoices);
        System.out.println("completions>> " + completionOn);
        System.out.println("typedWordValid>> " + typedWordValid);

        boolean valid = completions != null && completions.size() > 0;
        setCandidatesViewShown(valid);
    }
    /**
     * Commits candidateList at the index, adding a space when pendingAction asks for one, or the
     * raw buffer when the index is out of range. The buffer is then cleared and the candidate bar
     * updated. Example: ["hello", "help"], index 1 and "ADD_SPACE" commit "help ". With an empty
     * buffer or in an email field nothing is committed and the strip is hidden.
     */
    private void commitCandidate(InputConnection ic, int index) {           // commit the candidate to the base edit text

        if (composingBuffer.length() > 0 && !urlEmailField) {
            showPredictions();
            String item;
            if (candidateList != null && candidateList.size() > index) {
                item = candidateList.get(index);
                if (pendingAction == "ADD_SPACE") {
                    ic.commitText(item + " ", 1);
                    pendingAction = "";
                } else {
                    ic.commitText(item, 1);
                }
            } else {
                // no valid index make at least current composing buffer there
                ic.commitText(composingBuffer, 1);
            }
            composingBuffer.setLength(0);

            updateCandidateBar();
        }
        else
        {
            hidePredictions();
        }

    }

    /**
     * Outside editor-completion mode, the framework candidates view is shown only while a word is
     * being composed, with prefWords or the typed word as its content.
     */
    private void updateCandidateBar() {
        try {
            if (!capsEnabled) {

                if (composingBuffer.length() > 0) {
                    setCandidatesViewShown(true);           // SHOWS THE TOP SUGGESTION BAR...
                    candidateList = new ArrayList<>();
                    if (prefWords != null && prefWords.size() > 0) {
                        for (int index = 0; index < prefWords.size(); index++) {
                            candidateList.add(prefWords.get(index));
                        }
                        showCandidates(candidateList, wordChoices, true, true);
                    } else {
                        candidateList.add(composingBuffer.toString());
                        showCandidates(candidateList, wordChoices, true, true);
                    }
                } else {
                    setCandidatesViewShown(false);
                    showCandidates(null, null, false, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Acts only on the English base layout. Auto-capitalization comes from the editor's cursor
     * caps mode. Without it, a field with text is unshifted, and an empty field shifts once and
     * sets shifted, so the next call with the field still empty turns it off again. If reading the
     * field throws, shift turns on unless it was already on. With auto-capitalization, shift turns
     * on if it is not on already. Email fields are not changed.
     */
    private void updateShiftState(EditorInfo attribute) {
        if (inputLanguage == 1 && attribute != null && keyboardView != null && qwertyEnglish == keyboardView.getKeyboard()) {
            EditorInfo currentEditorInfo = getCurrentInputEditorInfo();
            int capsMode = (capsLock || (currentEditorInfo != null && currentEditorInfo.inputType != EditorInfo.TYPE_NULL && getCurrentInputConnection().getCursorCapsMode(attribute.inputType) != 0)) ? 1 : 0;

            autoCapitalize = (capsMode == 1);
            if (!autoCapitalize) {
                try {
                    if (urlEmailField) {
                        return;
                    }
                    CharSequence currentText = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                    if (currentText.length() > 0) {
                        keyboardView.setShifted(false);
                    } else {
                        if (!shifted && !urlEmailField) {
                            keyboardView.setShifted(true);
                            shifted = true;
                            return;
                        }
                        keyboardView.setShifted(false);
                    }
                    shifted = false;
                    return;
                } catch (NullPointerException npe) {
                    if (shifted || urlEmailField) {
                        keyboardView.setShifted(false);
                        shifted = false;
                        return;
                    }
                } catch (Exception e) {
                    if (shifted || urlEmailField) {
                        keyboardView.setShifted(false);
                        shifted = false;
                        return;
                    }
                }
                keyboardView.setShifted(true);
                shifted = true;
            } else {
                if (!shifted && !urlEmailField) {
                    keyboardView.setShifted(true);
                    shifted = autoCapitalize;
                }
            }
        }
    }

    /**
     * Used for web-edit text fields. It computes autoCapitalize as updateShiftState does, forces
     * it to false when inputType equals the web-edit variation constant, and applies the requested
     * shift unless the field is an email field.
     */
    private void updateShiftForField(EditorInfo attribute, Boolean toBeShifted) {
        if (attribute != null && keyboardView != null && qwertyEnglish == keyboardView.getKeyboard()) {
            EditorInfo currentEditorInfo = getCurrentInputEditorInfo();
            if (capsLock || (currentEditorInfo != null && currentEditorInfo.inputType != EditorInfo.TYPE_NULL && getCurrentInputConnection().getCursorCapsMode(attribute.inputType) != 0)) {
                autoCapitalize = true;
            } else {
                autoCapitalize = false;
            }
            if (attribute.inputType == EditorInfo.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT) {
                autoCapitalize = false;
            }
            if (!urlEmailField) {
                keyboardView.setShifted(toBeShifted);
            }
        }
    }

    /**
     * Loads an interstitial, asks for it to be shown, and opens MainActivity in a new task with a
     * false boolean extra under the mainAct key. The activity starts whatever the ad callbacks
     * report.
     */
    public void openSettingsActivity() {
        // Load an interstitial ad
        InterstitialHelper.loadAd(getApplicationContext(), getString(R.string.intrestitial_ad));

        ConfigLoader.showInterstitial(new InterstitialCallback() {
            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdFailed() {

            }
        });
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean shouldChangePrediction = false;
        intent.putExtra(getResources().getString(R.string.mainAct), shouldChangePrediction);
        startActivity(intent);
    }
    /**
     * Every call initializes the popup again, sizes it to the measured keyboard layout, and
     * registers its listeners again before showing it at the bottom.
     */
    public void openEmoticonPanel() {


        emojiPopup.initPopup();
        emojiPopup.setBackgroundDrawable(null);
        emojiPopup.setSize(keyboardLayout.getWidth(), keyboardLayout.getHeight());
        emojiPopup.showAtBottom();
        emojiPopup.setOnEmojiClickListener(new EmojiGridView.EmojiClickListener() {
            @Override
            public void onEmojiClick(EmojiItem emojiItem) {
                if (emojiItem != null) {
                    if (vibrateEnabled) {
                        vibrateKey();
                    }
                    if (soundEnabled) {
                        playKeySound(1);
                    }
                    // The composing text goes in front of the emoji in one commit; for example,
                    // buffer "hi" plus an emoji commits "hi" followed by the emoji.
                    getCurrentInputConnection().commitText(composingBuffer + emojiItem.getEmoji(), 1);
                }
            }
        });
        emojiPopup.setOnBackspaceClickListener(new EmojiPopup.OnBackspaceClickListener() {
            @Override
            public void onClick(View action) {
                // Uses the same shift rule as the other delete paths: in English outside email
                // fields, shift turns on only for an empty field. A backspace is sent only when
                // the field has text, or when reading it throws.
                try {
                    String text = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                    int length = text.length();

                    if (inputLanguage == 1 && !urlEmailField) {
                        if (length > 0) {
                            try {
                                keyboardView.setShifted(false);
                            } catch (NullPointerException npe) {
                                keyboardView.setShifted(true);
                            } catch (Exception e) {
                                keyboardView.setShifted(true);
                            }
                        } else {
                            keyboardView.setShifted(true);
                        }
                    }

                    if (!text.equals("")) {
                        handleBackspace(-5);
                    }
                } catch (Exception pre) {
                    handleBackspace(-5);
                }
            }
        });
        emojiPopup.setOnPopupStateListener(new EmojiPopup.OnPopupStateListener() {
            @Override
            public void onOpened(int locked) {
            }

            @Override
            public void onClosed() {

            }
        });
    }
    /**
     * Shows the English shifted layout, or its email version. Setting autoCapitalize keeps onKey
     * from dropping back to lowercase after each capital letter, until -12 or a language switch.
     */
    private void switchToShiftKeyboard(int primaryCode) {
        if (vibrateEnabled) {
            vibrateKey();
        }
        if (soundEnabled) {
            playKeySound((char) primaryCode);
        }
        if (!urlEmailField) {
            keyboardView.setKeyboard(qwertyEngShift);
        } else {
            keyboardView.setKeyboard(engShiftEmail);
        }
        autoCapitalize = true;

    }
    /**
     * Gives feedback, shows the Arabic base layout (or the Arabic email layout in email fields),
     * and persists language 0. With no keyboard view, neither the layout nor the language changes.
     */
    public void switchToUrdu(int primaryCode) {
        if (vibrateEnabled) {
            vibrateKey();
        }
        if (soundEnabled) {
            playKeySound((char) primaryCode);
        }
        if (keyboardView != null) {
            ArabicKeyboard current = keyboardView.getKeyboard();
            if (current == qwertyEnglish || current == qwertyEnglishCaps || current == qwertyEngShift ||
                    current == symbolsEngKeyboard || current == symbolsEng2Keyboard || current == emojiKeyboard
                    || current == urduSymbolsKeyboard || current == engCapsEmail || current == engEmail
                    || current == arabicEmailKeyboard || current == arabicEmail2Keyboard) {
            }
            if (!urlEmailField) {
                keyboardView.setKeyboard(qwertyArabicKeyboard);
            } else {
                keyboardView.setKeyboard(arabicEmailKeyboard);
            }
            saveInputLanguage(0);
            inputLanguage = 0;
        }
    }
    /**
     * Shows the English base or email layout, persists language 1 and clears any one-shot Arabic
     * caps lock. It gives no feedback itself.
     */
    public void switchToEnglish(int primaryCode) {
        if (keyboardView != null) {
            ArabicKeyboard current = keyboardView.getKeyboard();
            if (current == qwertyArabicKeyboard || current == qwertyArabicCaps || current == symbolsArabicKeyboard ||
                    current == symbolsKeyboard || current == symbolsEngKeyboard || current == symbolsEng2Keyboard || current == emojiKeyboard) {
            }
            if (!urlEmailField) {
                keyboardView.setKeyboard(qwertyEnglish);
            } else {
                keyboardView.setKeyboard(engEmail);
            }
            saveInputLanguage(1);
            inputLanguage = 1;
            keyboardLocked = false;

        }
    }

    @Override
    public void swipeLeft() {
        handleBackspace(Keyboard.KEYCODE_DELETE);
    }

    @Override
    public void swipeRight() {
        // A right swipe picks the first suggestion only in editor-completion mode.
        if (capsEnabled) {
            pickFirstCompletion();
        }

    }
    @Override
    public void swipeDown() {
        closeKeyboard();
    }
    @Override
    public void swipeUp() {
    }

    /**
     * The composing word is committed before the window hides, so closing the keyboard does not
     * drop it.
     */
    private void closeKeyboard() {
        commitComposingText(getCurrentInputConnection());
        requestHideSelf(0);
        keyboardView.closing();
    }

    private void switchToEmojiKeyboard(int primaryCode) {
        if (vibrateEnabled) {
            vibrateKey();
        }
        if (soundEnabled) {
            playKeySound((char) primaryCode);
        }

        if (keyboardView != null) {
            keyboardView.getKeyboard();
            keyboardView.setKeyboard(emojiKeyboard);
        }
    }
    private void switchToUrduSymbols(int primaryCode) {
        if (vibrateEnabled) {
            vibrateKey();
        }
        if (soundEnabled) {
            playKeySound((char) primaryCode);
        }
        if (keyboardView != null) {
            keyboardView.getKeyboard();
            // In numeric editors the numeric pad replaces the Urdu symbol page.
            if (numericMode) {
                keyboardView.setKeyboard(numpadKeyboard);
            } else {
                keyboardView.setKeyboard(urduSymbolsKeyboard);
            }
        }
    }
    /**
     * Code -200 shows the numeric pad in numeric editors and the English symbol page everywhere
     * else.
     */
    private void toggleNumericKeyboard(int primaryCode) {
        if (vibrateEnabled) {
            vibrateKey();
        }
        if (soundEnabled) {
            playKeySound((char) primaryCode);
        }
        if (keyboardView != null) {
            ArabicKeyboard current = keyboardView.getKeyboard();
            if (numericMode) {
                keyboardView.setKeyboard(numpadKeyboard);
            } else {
                keyboardView.setKeyboard(symbolsEngKeyboard);
            }
        }
    }

    /**
     * Feedback is given only when more than 80 ms have passed since the previous backspace; for
     * example, calls 50 ms apart are silent after the first. With more than one buffered
     * character, the last one is removed and completions are refreshed. With exactly one, the
     * buffer is cleared and an empty commit replaces the composing region. With none, a DEL key
     * event deletes in the editor.
     */
    public void handleBackspace(int primaryCode) {
        if (System.currentTimeMillis() - lastKeyTime > 80) {
            if (vibrateEnabled) {
                vibrateKey();
            }
            if (soundEnabled) {
                playKeySound((char) primaryCode);
            }
        }

        final int length = composingBuffer.length();
        if (length > 1) {
            if (!urlEmailField) {
                showPredictions();
            } else {
                hidePredictions();
            }

            composingBuffer.delete(length - 1, length);
            refreshCompletions();

        } else if (length > 0) {
            composingBuffer.setLength(0);
            hidePredictions();
            getCurrentInputConnection().commitText("", 0);
            updateSuggestions();

        } else {
            sendKeyPress(KeyEvent.KEYCODE_DEL);
        }

        if (!urlEmailField) {
            updateShiftState(getCurrentInputEditorInfo());
        }

        // The timestamp is updated on every call, so a fast run of backspaces stays silent until
        // there is a pause longer than 80 ms.
        lastKeyTime = System.currentTimeMillis();
    }

    public void setComposingString(String value) {
        if (value != null) {
            getCurrentInputConnection().setComposingText(value, 1);
        }
    }
    private void handleEnterAction(int primaryCode) {
        if (vibrateEnabled) vibrateKey();
        if (soundEnabled) playKeySound((char) primaryCode);

        InputConnection ic = getCurrentInputConnection();
        EditorInfo ei = getCurrentInputEditorInfo();
        // Masking keeps the action bits together with the no-enter-action flag. When that flag is
        // set, the value matches no case and the default branch types a newline; for example, a
        // search field with IME_FLAG_NO_ENTER_ACTION gets a newline instead of a search.
        int action = ei.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);

        switch (action) {
            case EditorInfo.IME_ACTION_GO:
                // onKey calls this method only with 10, which isWordCharacter rejects, so with
                // prediction on each action case commits the buffer before running the editor
                // action.
                if (predictionEnabled) {
                    if (isWordCharacter(primaryCode)) {
                        composingBuffer.append((char) primaryCode);
                        refreshCompletionsAndShow();
                    } else {
                        getCurrentInputConnection().commitText(composingBuffer, 1);
                    }
                }
                ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                break;

            case EditorInfo.IME_ACTION_NEXT:
                if (predictionEnabled) {
                    if (isWordCharacter(primaryCode)) {
                        composingBuffer.append((char) primaryCode);
                        refreshCompletionsAndShow();
                    } else {
                        getCurrentInputConnection().commitText(composingBuffer, 1);
                    }
                }
                ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                break;

            case EditorInfo.IME_ACTION_SEARCH:
                if (predictionEnabled) {
                    if (isWordCharacter(primaryCode)) {
                        composingBuffer.append((char) primaryCode);
                        refreshCompletionsAndShow();
                    } else {
                        getCurrentInputConnection().commitText(composingBuffer, 1);
                    }
                }
                ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                break;

            case EditorInfo.IME_ACTION_SEND:
                if (predictionEnabled) {
                    if (isWordCharacter(primaryCode)) {
                        composingBuffer.append((char) primaryCode);
                        refreshCompletionsAndShow();
                    } else {
                        getCurrentInputConnection().commitText(composingBuffer, 1);
                    }
                }
                ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
                break;

            case EditorInfo.IME_ACTION_DONE:
                // Done commits the first suggestion when autoComplete is on, and the raw buffer
                // otherwise, then returns without reaching the action call below.
                if (predictionEnabled) {
                    try {
                        if (isWordCharacter(primaryCode)) {
                            composingBuffer.append((char) primaryCode);
                            refreshCompletionsAndShow();
                        } else if (autoComplete) {
                            commitComposingText(getCurrentInputConnection());
                        } else {
                            getCurrentInputConnection().commitText(composingBuffer, 1);
                        }
                        ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                break;

            default:
                // With no editor action, the pending word and then a newline character are
                // committed.
                if (!predictionEnabled) {
                    getCurrentInputConnection().commitText(composingBuffer, 1);
                    commitCodePoint(primaryCode);
                    return;
                }
                try {
                    if (isWordCharacter(primaryCode)) {
                        composingBuffer.append((char) primaryCode);
                        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                        refreshCompletionsAndShow();
                        return;
                    }
                    getCurrentInputConnection().commitText(composingBuffer, 1);
                    commitCodePoint(primaryCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    /**
     * Performs the same lookup as refreshCompletions, but ends with showCandidates, which only
     * toggles the framework candidates view and leaves the strip's adapter unchanged.
     */
    private void refreshCompletionsAndShow() {
        getCurrentInputConnection().setComposingText(composingBuffer, 1);
        candidateList = (List<String>) dictionary.complete(composingBuffer.toString().toLowerCase());

        for (int a = 0; a < candidateList.size(); a++) {
            String word = candidateList.get(a);
            word = SuggestionFormatter.matchCase(composingBuffer.toString(), word);
            candidateList.set(a, word);
        }
        showCandidates(candidateList, null, true, true);
    }
    /**
     * The mode key flips between Arabic letters and symbols. From any Arabic or Urdu symbol page
     * it returns to the Arabic letter layout (its email version in email fields). From any other
     * layout it goes to the numeric pad in numeric editors, or to the Arabic symbols otherwise.
     * The symbol page is shown unshifted, and any one-shot caps lock is cleared.
     */
    private void handleSymbolToggle(int primaryCode) {
        if (vibrateEnabled) {
            vibrateKey();
        }
        if (soundEnabled) {
            playKeySound((char) primaryCode);
        }
        if (keyboardView != null) {
            ArabicKeyboard current = keyboardView.getKeyboard();
            Keyboard target;
            if (current == symbolsArabicKeyboard || current == symbolsKeyboard || current == urduSymbolsKeyboard) {
                if (!urlEmailField) {
                    target = qwertyArabicKeyboard;
                } else {
                    target = arabicEmailKeyboard;
                }
            } else {
                if (numericMode) {
                    target = numpadKeyboard;
                } else {
                    target = symbolsArabicKeyboard;
                }
            }
            if (target == symbolsArabicKeyboard) {
                target.setShifted(false);
            }
            keyboardView.setKeyboard(target);
            if (keyboardLocked) keyboardLocked = false;
        }
    }

    /**
     * Advances the current layout by one shift step. Both if-chains compare the layout captured at
     * the start, and they test different layouts, so at most one transition happens per press.
     * Example: English base after auto-shift (shifted true) goes back to lowercase, and a second
     * press switches to the English caps layout. Arabic base goes to caps with keyboardLocked set,
     * so one character is typed in caps.
     */
    private void cycleKeyboardShift(int primaryCode) {
        if (vibrateEnabled) {
            vibrateKey();
        }
        if (soundEnabled) {
            playKeySound((char) primaryCode);
        }
        if (keyboardView != null) {
            ArabicKeyboard current = keyboardView.getKeyboard();
            if (current == qwertyEnglish) {
                if (shifted) {
                    keyboardView.setKeyboard(qwertyEnglish);
                    keyboardView.setShifted(false);
                    autoCapitalize = false;
                    shifted = false;
                } else {
                    if (urlEmailField) {
                        keyboardView.setKeyboard(engCapsEmail);
                    } else {
                        keyboardView.setKeyboard(qwertyEnglishCaps);
                    }
                    autoCapitalize = false;
                }
            } else if (current == qwertyEnglishCaps) {
                keyboardView.setKeyboard(qwertyEnglish);
                autoCapitalize = false;
            } else if (current == symbolsEngKeyboard) {
                if (numericMode) {
                    keyboardView.setKeyboard(numpadKeyboard);
                } else {
                    keyboardView.setKeyboard(symbolsEng2Keyboard);
                }
            }

            if (current == engEmail) {
                if (shifted) {
                    keyboardView.setKeyboard(engEmail);
                    keyboardView.setShifted(false);
                    autoCapitalize = false;
                    shifted = false;
                    return;
                }
                keyboardView.setKeyboard(engCapsEmail);
                autoCapitalize = false;
            } else if (current == engCapsEmail) {
                keyboardView.setKeyboard(engEmail);
                autoCapitalize = false;
            } else if (current == extraKeyboard) {
                keyboardView.setKeyboard(numericMode ? numpadKeyboard : extraShiftedKeyboard);
            } else if (current == symbolsEng2Keyboard) {
                keyboardView.setKeyboard(numericMode ? numpadKeyboard : symbolsEngKeyboard);
            } else if (current == symbolsArabicKeyboard) {
                keyboardView.setKeyboard(numericMode ? numpadKeyboard : symbolsKeyboard);
            } else if (current == symbolsKeyboard) {
                keyboardView.setKeyboard(numericMode ? numpadKeyboard : symbolsArabicKeyboard);
            } else if (current == qwertyArabicKeyboard) {
                keyboardView.setKeyboard(qwertyArabicCaps);
                keyboardLocked = true;
            } else if (current == qwertyArabicCaps) {
                keyboardView.setKeyboard(qwertyArabicKeyboard);
                keyboardLocked = false;
            } else if (current == arabicEmailKeyboard) {
                keyboardView.setKeyboard(arabicEmail2Keyboard);
            } else if (current == arabicEmail2Keyboard) {
                keyboardView.setKeyboard(arabicEmailKeyboard);
            }
        }
    }

    /**
     * Code -101: besides feedback, it only undoes a pending Arabic caps state.
     */
    private void handleFunctionKeyFeedback(int primaryCode) {
        if (vibrateEnabled) {
            vibrateKey();
        }
        if (soundEnabled) {
            playKeySound((char)primaryCode);
        }

        if (keyboardView != null && keyboardView.getKeyboard() == qwertyArabicCaps) {   // if current keyboard is caps then return to lowercase
            keyboardView.setKeyboard(qwertyArabicKeyboard);
            keyboardLocked = false;
        }
    }
    /**
     * Code -100 puts Arabic base into locked caps and Arabic email into its locked second page.
     * From the second Arabic symbol page it goes to Arabic caps (or email page two) without the
     * lock. The first test stands outside the else chain, but it compares the captured layout too,
     * so only one branch applies.
     */
    private void handleShiftKeyboard(int primaryCode) {
        if (vibrateEnabled) {
            vibrateKey();
        }
        if (soundEnabled) {
            playKeySound((char) primaryCode);
        }
        if (keyboardView != null) {
            ArabicKeyboard current = keyboardView.getKeyboard();
            if (current == qwertyArabicKeyboard) {
                keyboardView.setKeyboard(qwertyArabicCaps);
                keyboardLocked = true;
            }
            if (current == arabicEmailKeyboard) {
                keyboardView.setKeyboard(arabicEmail2Keyboard);
                keyboardLocked = true;
            } else if (current == emojiKeyboard) {
                keyboardView.setKeyboard(emojiKeyboard);
            } else if (current == symbolsArabic2Keyboard) {
                if (!urlEmailField) {
                    keyboardView.setKeyboard(qwertyArabicCaps);
                } else {
                    keyboardView.setKeyboard(arabicEmail2Keyboard);
                }
                keyboardLocked = false;
            }

        }
    }
    /**
     * Shows the second Arabic symbol page; both -402 and -301 lead here.
     */
    private void resetKeyboardToLatin() {
        if (keyboardView != null) {
            keyboardView.getKeyboard();
            keyboardView.setKeyboard(symbolsArabic2Keyboard);
        }
    }
    /**
     * Restores the Arabic base layout, or the Arabic email layout, and clears the one-shot caps
     * lock; onKey calls it before typing a character when keyboardLocked is set.
     */
    private void resetLatinKeyboard() {
        if (!urlEmailField) {
            keyboardView.setKeyboard(qwertyArabicKeyboard);
        } else {
            keyboardView.setKeyboard(arabicEmailKeyboard);
        }

        keyboardLocked = false;
    }

    /**
     * Called for each new editor before its view starts. It clears the composing word, resets meta
     * state unless the input is restarting, and picks the mode from the input class: text, numeric
     * (number, phone and date/time), or any other class. For text it reloads the prediction
     * setting, handles email fields and applies the initial shift state.
     */
    @Override
    public void onStartInput(EditorInfo currentEditor, boolean restarting) {
        super.onStartInput(currentEditor, restarting);
        currentEditorInfo = currentEditor;
        composingBuffer.setLength(0);
        updateCandidateBar();
        if (!restarting) metaState = 0;

        predictionEnabled = true;
        capsEnabled = false;
        completionInfos = null;
        int inputType = currentEditorInfo.inputType;
        int inputVariationInType = inputType & EditorInfo.TYPE_MASK_CLASS;
        if (inputVariationInType == EditorInfo.TYPE_CLASS_TEXT) {
            numericMode = false;
            hidePredictions();
            currentKeyboard = inputLanguage == 0 ? qwertyArabicKeyboard : qwertyEnglish;
            loadPredictionPref();
            inputVariation = currentEditorInfo.inputType & EditorInfo.TYPE_MASK_VARIATION;

            if (inputVariation == EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    || inputVariation == EditorInfo.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS) {
                // In email fields the layout is forced to English, but the earlier language is
                // saved again afterwards. Example: typing in Urdu (0), entering an email field
                // saves 0 even though switchToEnglish wrote 1, and the next plain text field reads
                // 0 back. For consecutive email fields the stored value is kept, because
                // inputLanguage is already 1.
                int savedLanguage = urlEmailField
                        ? AppSettingsHolder.getInstance(appCtx).getInt("INPUT_LANGUAGE") : inputLanguage;
                switchToEnglish(-15);
                saveInputLanguage(savedLanguage);
                urlEmailField = true;
            } else {
                if (urlEmailField) {
                    inputLanguage = AppSettingsHolder.getInstance(appCtx).getInt("INPUT_LANGUAGE");
                }
                urlEmailField = false;
            }

            // Editor completions are shown only in fullscreen mode
            if ((currentEditorInfo.inputType & EditorInfo.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0) {
                capsEnabled = isFullscreenMode();
            }

            // Web-edit fields start unshifted through updateShiftForField; every other text field
            // goes through the cursor-based shift rule.
            if (inputVariation == EditorInfo.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT) {
                updateShiftForField(currentEditorInfo, false);
            } else {
                updateShiftState(currentEditorInfo);
            }

        } else if (inputVariationInType == EditorInfo.TYPE_CLASS_NUMBER
                || inputVariationInType == EditorInfo.TYPE_CLASS_PHONE
                || inputVariationInType == EditorInfo.TYPE_CLASS_DATETIME) {
            numericMode = true;
            currentKeyboard = numpadKeyboard;
        } else if (inputVariationInType == (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
            currentKeyboard = inputLanguage == 0 ? arabicEmailKeyboard : engEmail;
            urlEmailField = true;
        } else if (inputVariationInType == (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS)) {
            currentKeyboard = inputLanguage == 0 ? arabicEmailKeyboard : engEmail;
            urlEmailField = true;

        } else {
            numericMode = false;
            hidePredictions();
            if (inputLanguage == 0) {
                if (urlEmailField) currentKeyboard = arabicEmailKeyboard;
                else if (!urlEmailField) currentKeyboard = qwertyArabicKeyboard;
            } else {
                if (urlEmailField) currentKeyboard = engEmail;
                else if (!urlEmailField) currentKeyboard = qwertyEnglish;
            }
            try {
                updateShiftState(currentEditorInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only the chosen keyboard object receives the editor's imeOptions; this needs the layouts
        // from onInitializeInterface to exist.
        currentKeyboard.setImeOptions(getResources(), currentEditorInfo.imeOptions);
    }

    /**
     * A 70 ms pulse; API 26 and later use a one-shot VibrationEffect at default amplitude, older
     * versions use the plain duration call.
     */
    @SuppressLint("MissingPermission")
    public void vibrateKey() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(70, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(70);
        }
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        // Popups left from the previous field are dismissed first. Then the language layout and ad
        // visibility are refreshed, and the view is rebuilt when the saved theme differs from the
        // one it was built with.
        super.onStartInputView(info, restarting);
        currentEditorInfo = info;
        if (emojiPopup.isShowing()) {
            emojiPopup.dismiss();
        }
        if ((inputPopup.isShowing()))
            inputPopup.dismiss();
        updateKeyboardForLanguage();
        updateAdVisibility();
        themeIndex = AppSettingsHolder.getInstance(appCtx).getInt(AppConstantssKt.getSelectedThemeKey());
        if ((lastThemeIndex != themeIndex) || (lastThemeIndex == -1)) {
            setInputView(onCreateInputView());
        }
        // KeyboardView.closing dismisses any key preview or popup keyboard still showing from
        // earlier use.
        keyboardView.closing();
    }

    /**
     * Arabic mode shows the base or email layout with the eng_ime label. English email fields are
     * unshifted. English text fields start shifted when the field is empty and unshifted when it
     * has text; for example, an empty field gives qwertyEnglish with shift on and shifted set to
     * true. Numeric mode shows the numeric pad and only updates the label.
     */
    private void updateKeyboardForLanguage() {
        int textLength = 0;
        try {
            // Any failure to read the field, such as no connection or null extracted text, leaves
            // the length at 0, which is treated as an empty field.
            textLength = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString().length();
        } catch (Exception e) {
        }

        if (!numericMode) {
            if (inputLanguage == 0) {
                languageButton.setText(R.string.eng_ime);
                if (urlEmailField) {
                    keyboardView.setKeyboard(arabicEmailKeyboard);
                    hidePredictions();
                    return;
                }
                keyboardView.setKeyboard(qwertyArabicKeyboard);
                return;
            }
            languageButton.setText(R.string.label_arabic);
            if (urlEmailField) {
                hidePredictions();
                keyboardView.setKeyboard(engEmail);
            } else {
                if (textLength <= 0) {
                    keyboardView.setKeyboard(qwertyEnglish);
                    keyboardView.setShifted(true);
                    shifted = true;
                    return;
                }
                keyboardView.setKeyboard(qwertyEnglish);
            }
            keyboardView.setShifted(false);
            shifted = false;
        } else {
            if (inputLanguage == 0) {
                languageButton.setText(R.string.eng_ime);
            } else {
                languageButton.setText(R.string.label_arabic);
            }
            keyboardView.setKeyboard(numpadKeyboard);
        }
    }

    private void updateAdVisibility() {
        EditorInfo editorInfo = getCurrentInputEditorInfo();

        String currentApp = editorInfo.packageName;
        // The banner shows only when the target app's package name contains one of the listed
        // names or this app's own package name; this is a substring test, not an exact match. In
        // every other app the container is GONE.
        if (currentApp.contains("com.whatsapp") || currentApp.contains("com.whatsapp.w4b") || currentApp.contains(getPackageName())) adContainer.setVisibility(View.VISIBLE);
        else adContainer.setVisibility(View.GONE);

    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        // The buffer is cleared first, so numericMode always becomes true here and the framework
        // candidates view is hidden until onStartInput runs again.
        composingBuffer.setLength(0);
        updateCandidateBar();
        numericMode = !(composingBuffer.length() > 0);
        if (composingBuffer.length() > 0) {
            setCandidatesViewShown(true);
        } else {
            setCandidatesViewShown(false);
        }
        currentKeyboard = qwertyArabicKeyboard;

        if (keyboardView != null) {
            keyboardView.closing();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onComputeInsets(InputMethodService.Insets outInsets) {
        if (!isFullscreenMode()) {
            outInsets.contentTopInsets = outInsets.visibleTopInsets;
        }
        super.onComputeInsets(outInsets);
    }

    private void loadVibrateSoundPrefs() {
        vibrateEnabled = AppSettingsHolder.getInstance(appCtx).getBoolean("prefVibrate");
        soundEnabled = AppSettingsHolder.getInstance(appCtx).getBoolean("prefSound");
    }
    @Override
    public void onDestroy() {
        // The preference listener is unregistered and the ad and both recognizers are destroyed
        // before the service itself goes away.
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        if (adView != null) {adView.destroy();}
        if (speechRecognizer != null) {speechRecognizer.destroy();}
        if (speechRecognizerCopy != null) {speechRecognizerCopy.destroy();}
        super.onDestroy();
    }
    @Override
    public void onUpdateSelection(
            int oldSelStart, int oldSelEnd,
            int newSelStart, int newSelEnd,
            int candidatesStart, int candidatesEnd) {

        super.onUpdateSelection(
                oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);

        try {
            // When both prediction and auto-complete are off, cursor moves are ignored.
            if (!predictionEnabled && !autoComplete) {
                return;
            }
            // A cursor move away from the end of the composing region (for example, candidatesEnd
            // 5 and a tap at position 2) abandons the word. The buffer is cleared, suggestions are
            // refreshed, and finishComposingText leaves the text as typed.
            if (composingBuffer.length() > 0 && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd)) {
                if (!urlEmailField) {
                    showPredictions();
                    composingBuffer.setLength(0);
                    updateSuggestions();
                    InputConnection connection = getCurrentInputConnection();
                    if (connection != null) {
                        connection.finishComposingText();
                    }
                } else {
                    hidePredictions();
                }
            } else if (composingBuffer.length() == 0) {
                hidePredictions();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDisplayCompletions(CompletionInfo[] completions) {
        // Editor completions are used only in capsEnabled mode. The array is kept so the pick
        // methods can commit an entry by index, and its non-null texts are passed on to
        // showCandidates.
        if (capsEnabled) {
            completionInfos = completions;
            if (completions == null) {
                showCandidates(null, null, false, false);
                return;
            }

            List<String> stringList = new ArrayList<String>();
            for (CompletionInfo ci : completions) {
                if (ci != null) stringList.add(ci.getText().toString());
            }

            showCandidates(stringList, null, true, true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Popups sized for the old configuration are dismissed. A NullPointerException is expected
        // when they have not been created yet, and it is ignored.
        try {
            if (emojiPopup.isShowing()) {
                emojiPopup.dismiss();
            }
            if (inputPopup.isShowing()) {
                inputPopup.dismiss();
            }
        } catch (NullPointerException e) {

        } catch (Exception e) {
            e.printStackTrace();
        }

        InputConnection ic = getCurrentInputConnection();
        // A pending word is committed to the editor before the configuration change is applied,
        // except in email fields.
        if (composingBuffer.length() > 0) {
            if (!urlEmailField) {
                showPredictions();
                if (ic != null) {
                    ic.commitText(composingBuffer, 1);
                }
            } else {
                hidePredictions();
            }
        } else {
            try {
                hidePredictions();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        super.onConfigurationChanged(configuration);
    }

    /**
     * A change to any preference key reloads all the feedback, preview, auto-complete and
     * prediction flags.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedpreferences, String s) {
        loadVibrateSoundPrefs();
        loadKeyPreviewPref();
        loadAutoCompletePref();
        loadPredictionPref();
    }

    /**
     * Adapter for the prediction strip. It holds the given list by reference, and clearWords
     * empties that same list object and refreshes the rows. Each row uses the text color from the
     * current theme.
     */
    public class WordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<String> words;
        private int textColor;

        WordsAdapter(List<String> words, Context context, Drawable background, int textColor) {
            this.words = words;
            this.textColor = textColor;
        }

        @Override
        public int getItemCount() {
            return words.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof WordViewHolder) {
                WordViewHolder wordHolder = (WordViewHolder) holder;
                wordHolder.wordText.setTextColor(textColor);
                wordHolder.wordText.setText(words.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows use the row_country layout, whose words TextView shows one suggestion.
            return new WordViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_country, parent, false));
        }

        public void clearWords() {
            words.clear();
            notifyDataSetChanged();
        }

        class WordViewHolder extends RecyclerView.ViewHolder {
            TextView wordText;

            WordViewHolder(View view) {
                super(view);
                wordText = (TextView) view.findViewById(R.id.words);
                wordText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap sets userPicked and hands the value from m() to pickWordAt, which
                        // uses it as an index into candidateList.
                        ServicePro service = ServicePro.this;
                        service.userPicked = true;
                        service.pickWordAt(WordViewHolder.this.m());
                    }
                });
            }
        }
    }
}
