/*
 * Drives the app through its start-up paths under Robolectric: the Timber and Koin setup done at
 * application start, the splash screen's online, offline and returning flows, the first-run
 * language and keyboard-setup screens, the main screen's tabs and toolbar menu, and the exit
 * screen. Each test launches a screen, lets queued work run with idle, then drains what the app
 * started through started(). That helper maps each intent to a screen class name or an action, so
 * one list comparison checks both what was opened and that nothing extra was. Tests that need the
 * keyboard enabled call keyboardOn first, and offline() drops the active network before a launch
 * so the splash takes its offline branch. PickerShadow turns the picker call into a counter kept
 * in the companion, which each test using it resets to zero.
 */
package com.melnodor.urdu.english.keyboard

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AppOpenAdHelper
import app.core.AnalyticsLogger
import app.ui.HomeFragment
import app.ui.HomeSettingFragment
import app.ui.HomeTranslationFragment
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository
import com.melnodor.urdu.english.keyboard.innovativemodels.InnovativeMyModule
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.ExitActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeEnableAndSwitchKeyboardActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeSplashActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.LanguageSugessionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

/** The app's start, the splash, the first-run screens and the main screen. */
class StartTest : AppTest() {

    /** Counts the input-method picker shown, which Robolectric's own shadow leaves to the system. */
    @Implements(InputMethodManager::class)
    class PickerShadow : ShadowInputMethodManager() {
        @Implementation
        protected fun showInputMethodPicker() {
            pickers++
        }
    }

    /**
     * The count lives in the companion because Robolectric creates the shadow instance itself,
     * leaving static state as the test's only way to read it. Nothing resets it between tests, so
     * each test that reads it first sets it to 0.
     */
    companion object {
        var pickers = 0
    }

    /**
     * Looked up from the global Koin context on each access, so each test gets the repository of
     * the app instance it runs in.
     */
    private val repository get() = GlobalContext.get().get<InnovativeDataRepository>()

    /**
     * Sets the shadow ConnectivityManager's active network info to null, so a later
     * activeNetworkInfo query returns null. Tests call it before launching the splash so the
     * launch already sees it.
     */
    private fun offline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    /** What the app started since the last call (screens by class, others by action), less the
     *  system's permission dialogs, which the screens ask for on their own. */
    private fun started(): List<String> = generateSequence { nextStarted() }
        .filter { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
        .map { it.component?.className ?: it.action!! }.toList()

    /**
     * Builds a one-name list to compare straight against started(). For example,
     * only(ExitActivity::class.java) equals started() only when that screen was the single thing
     * opened.
     */
    private fun only(type: Class<out Activity>) = listOf(type.name)

    @Test
    fun appStartPlantsAnalyticsLoggerAndResolvesEveryDefinition() {
        // Exactly one AnalyticsLogger tree must be planted. A second plant during start would make
        // this count 2.
        assertEquals(1, Timber.forest().count { it is AnalyticsLogger })
        Timber.tag("start_test").e("logged")
        // An error logged under tag start_test must show up under the FirebaseAnalytics log tag as
        // a message starting with "event start_test".
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event start_test") })
        val koin = GlobalContext.get()
        // The module's definitions, as Koin's Java callers (ModuleDeclaration) see them.
        val module = InnovativeMyModule.getModule(app)
        // getDefinitions is called by reflection, the way Java callers see the module's Kotlin
        // property. It yields a Set whose items are cast to BeanDefinition below.
        val definitions = module.javaClass.getMethod("getDefinitions").invoke(module) as Set<*>
        // Pins the module at 27 definitions, so adding or removing a definition means updating
        // this number.
        assertEquals(27, definitions.size)
        for (definition in definitions.map { it as org.koin.core.definition.BeanDefinition<*> }) {
            // Each definition is resolved by its primary type, with no qualifier and no
            // parameters, proving every one can be built in the running app. The type's simple
            // name labels the failure.
            assertNotNull(definition.primaryType.simpleName, koin.get<Any>(definition.primaryType, null, null))
        }
    }

    @Test
    fun onlineSplashGathersConsentAndOpensTheLanguageScreenOnce() {
        launch(InnovativeSplashActivity::class.java)
        idle(3000)
        // Consent answered: the splash initialised ads; the app-open and interstitial got no fill.
        assertTrue(ApplicationInnovativeClass.initialized.get())
        // After idle(3000) ads are initialised, yet nothing has been started.
        assertEquals(emptyList<String>(), started())
        // The language screen must appear within the further idle(9000). The final idle(12000)
        // then shows that no second timer or ad callback opens it again.
        idle(9000)
        assertEquals(only(LanguageSugessionActivity::class.java), started())
        idle(12000)
        assertEquals(emptyList<String>(), started())
    }

    @Test
    fun offlineSplashRunsTheShortTimerAndOpensOneScreen() {
        offline()
        launch(InnovativeSplashActivity::class.java)
        // Offline, the splash must not initialise ads, and its shorter timer must open the
        // language screen within idle(2100).
        idle(2100)
        assertFalse(ApplicationInnovativeClass.initialized.get())
        assertEquals(only(LanguageSugessionActivity::class.java), started())
        idle(12000)
        assertEquals(emptyList<String>(), started())
    }

    @Test
    fun offlineSplashLeftBeforeItsTimerGoesOnWhenReturnedTo() {
        offline()
        val splash = launch(InnovativeSplashActivity::class.java)
        idle(1000)
        // Stopping the splash at 1000, before its timer fires, must hold back the next screen
        // through 3000 more. Resuming it then finishes the flow within idle(100).
        splash.pause().stop()
        idle(3000)
        assertEquals(emptyList<String>(), started())
        splash.start().resume()
        idle(100)
        assertEquals(only(LanguageSugessionActivity::class.java), started())
    }

    @Test
    fun returningSplashOpensKeyboardSetupUntilTheKeyboardIsOnThenMain() {
        // Marking the language screen as already shown makes the splash skip it. With the keyboard
        // still off, the splash goes to keyboard setup instead.
        repository.selectedLanguageShowed()
        launch(InnovativeSplashActivity::class.java)
        idle(11100)
        assertEquals(only(InnovativeEnableAndSwitchKeyboardActivity::class.java), started())
        // Opened again in the same process (ads already initialised).
        keyboardOn()
        // The second launch runs in the same process with the keyboard now on, so the same splash
        // must choose the main screen.
        launch(InnovativeSplashActivity::class.java)
        idle(11100)
        assertEquals(only(InnovativeMainActivity::class.java), started())
    }

    /** An app-open ad as the SDK hands one out; [fails] makes show() report a failure to show. */
    private class OpenAd(val fails: Boolean) : AppOpenAd() {
        /**
         * Holds the callback the helper sets, so show() can answer on it. show() throws if no
         * callback was set, because of the !!.
         */
        var callback: FullScreenContentCallback? = null
        /**
         * Counts show() calls, so the test can prove a spent ad is not shown a second time.
         */
        var shows = 0
        override fun getFullScreenContentCallback() = callback
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback) { this.callback = callback }
        /**
         * Answers synchronously on the stored callback. With fails it reports a failure to show,
         * otherwise a dismissal; in both cases the splash must go on.
         */
        override fun show(activity: Activity) {
            shows++
            if (fails) callback!!.onAdFailedToShowFullScreenContent(AdError(0, "show", "test"))
            else callback!!.onAdDismissedFullScreenContent()
        }
    }

    @Test
    fun appOpenAdIsShownOnceAndItsDismissalOrShowFailureGoesOn() {
        offline()
        // Runs the same flow twice: first with an ad that is dismissed, then with one that fails
        // to show.
        for (fails in listOf(false, true)) {
            val ad = OpenAd(fails)
            // Putting the ad in the helper's static slot makes it the ad the splash finds when it
            // comes to show one.
            AppOpenAdHelper.appOpenAd = ad
            val splash = launch(InnovativeSplashActivity::class.java)
            idle(2100)
            val next = nextStarted()!!
            assertEquals(LanguageSugessionActivity::class.java.name, next.component?.className)
            // isAppOpenShown must be true after a dismissal and false after a failure. The default
            // is fails, so a missing extra also fails the check: with fails=false it would read
            // false where true is expected, and with fails=true the reverse.
            assertEquals(!fails, next.getBooleanExtra("isAppOpenShown", fails))
            // The helper must clear its slot once the ad has been used.
            assertNull(AppOpenAdHelper.appOpenAd)
            // Back on the splash twice: the spent ad is not shown again.
            splash.pause().resume().pause().resume()
            idle(2100)
            assertEquals(1, ad.shows)
            // Drains whatever the pause/resume cycles started, so the next loop pass begins with
            // an empty list.
            started()
        }
    }

    @Test
    fun languageScreenListsSelectsAndDoneStoresTheChoiceAndGoesOn() {
        val screen = launch(LanguageSugessionActivity::class.java).get()
        idle()
        val list = screen.binding.recyclerView
        assertEquals(repository.getAllCountries.size, list.adapter!!.itemCount)
        // The row at position 3 is the one picked. Its country code is read from the same
        // repository list, so the stored codes can be compared to it.
        val row = list.findViewHolderForAdapterPosition(3)!!.itemView
        val code = repository.getAllCountries[3].countryCode
        row.performClick()
        idle()
        // The holder at position 3 is looked up again after the click, because the adapter may
        // have rebound the row.
        assertTrue(list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<android.widget.RadioButton>(R.id.radioSelected)!!.isChecked)
        screen.binding.btnDone.performClick()
        assertEquals(only(InnovativeEnableAndSwitchKeyboardActivity::class.java), started())
        // Done must store that the language screen was shown, and must write the picked code as
        // both the last source and the last conversation source language.
        assertTrue(repository.checkSelectedLanguageShowed())
        assertEquals(code, repository.lasSelectedSourceLanguageCode)
        assertEquals(code, repository.lasSelectedConvSourceLanguageCode)
    }

    @Test
    fun languageDoneGoesToTheMainScreenWhenTheKeyboardIsAlreadyOn() {
        // With the keyboard already on, Done must skip keyboard setup.
        keyboardOn()
        val screen = launch(LanguageSugessionActivity::class.java).get()
        screen.binding.btnDone.performClick()
        assertEquals(only(InnovativeMainActivity::class.java), started())
    }

    @Test
    @Config(shadows = [PickerShadow::class])
    fun keyboardSetupOpensSettingsThenThePickerThenTheMainScreenOnce() {
        // Reset because pickers is static and other tests count into it too.
        pickers = 0
        val setup = launch(InnovativeEnableAndSwitchKeyboardActivity::class.java)
        idle()
        val steps = setup.get().findViewById<TextView>(R.id.tvSteps)!!
        // Step one shows while the keyboard is not enabled, and the card button opens the system's
        // input method settings.
        assertEquals(app.getText(R.string.stepinoone), steps.text)
        setup.get().findViewById<View>(R.id.crdButton)!!.performClick()
        assertEquals(listOf(Settings.ACTION_INPUT_METHOD_SETTINGS), started())
        // The user enables the keyboard in the settings and comes back.
        val ime = ComponentName(app, KeyboardInnovativeService::class.java)
        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Adding the service's component to the shadow's enabled input methods makes the keyboard
        // count as enabled. The pause and resume that follow make the screen check again.
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, ime.className, "keyboard", null)))
        setup.pause().resume()
        idle()
        assertEquals(app.getText(R.string.stepinotwo), steps.text)
        setup.get().findViewById<View>(R.id.crdButton)!!.performClick()
        // The second step shows the picker instead of starting a screen, so started() stays empty.
        assertEquals(1, pickers)
        assertEquals(emptyList<String>(), started())
        // The user picks it in the picker, whose closing gives the window focus back.
        keyboardOn()
        // Focus coming back, then a resume, let the screen see the keyboard selected and open the
        // main screen exactly once.
        setup.windowFocusChanged(true).pause().resume()
        idle()
        assertEquals(only(InnovativeMainActivity::class.java), started())
    }

    @Test
    fun mainScreenHasThreeTabsThatTheBottomBarSwitchesAndBackLeadsToExit() {
        keyboardOn()
        val main = launch(InnovativeMainActivity::class.java).get()
        idle()
        val binding = main.binding
        // There are three pages: settingNav maps to page 2 and translationNav to page 1. Each
        // time, the fragment of the current page must be resumed.
        assertEquals(3, binding.viewPager.adapter!!.itemCount)
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeFragment })
        binding.bottomNavigation.findViewById<View>(R.id.settingNav)!!.performClick()
        idle()
        assertEquals(2, binding.viewPager.currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeSettingFragment && it.isResumed })
        binding.bottomNavigation.findViewById<View>(R.id.translationNav)!!.performClick()
        idle()
        assertEquals(1, binding.viewPager.currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeTranslationFragment && it.isResumed })
        assertEquals(emptyList<String>(), started())
        // Back on the main screen opens the exit screen, and its exit button finishes that screen.
        main.onBackPressedDispatcher.onBackPressed()
        val exit = follow(ExitActivity::class.java).get()
        exit.findViewById<View>(R.id.btnExit)!!.performClick()
        assertTrue(exit.isFinishing)
    }

    @Test
    @Config(shadows = [PickerShadow::class])
    fun homeMenuItemsStartTheirIntents() {
        pickers = 0
        // home() gives the main screen. Its toolbar menu has the five listed items plus diableNav,
        // hence items.size + 1.
        val menu = home().binding.toolbar.menu
        val items = listOf(R.id.rateUsNav, R.id.shareNav, R.id.privacyPolicyNav, R.id.feedbackNav, R.id.moreAppsNav)
        assertEquals(items.size + 1, menu.size())
        for (item in items) assertTrue(menu.performIdentifierAction(item, 0))
        // Actions come in item order: rate, privacy and more apps start VIEW intents, while share
        // and feedback start choosers.
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_CHOOSER, Intent.ACTION_VIEW, Intent.ACTION_CHOOSER, Intent.ACTION_VIEW), started())
        // diableNav starts no intent. It shows the input method picker, which PickerShadow counts.
        menu.performIdentifierAction(R.id.diableNav, 0)
        assertEquals(1, pickers)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun languageDoneShowsOnItsBar() {
        val screen = launch(LanguageSugessionActivity::class.java).get()
        idle()
        val done = screen.binding.btnDone
        // Native graphics mode makes draw() render real pixels, and the button is drawn into a
        // bitmap of its own size.
        val bitmap = Bitmap.createBitmap(done.width, done.height, Bitmap.Config.ARGB_8888)
        done.draw(Canvas(bitmap))
        val pixels = IntArray(done.width * done.height).also { bitmap.getPixels(it, 0, done.width, 0, 0, done.width, done.height) }
        val bar = app.getColor(R.color.colorinoprimary)
        // More than a tenth of the pixels must differ from colorinoprimary. For a 200 by 50
        // button, that means more than 1000 of its 10000 pixels, so the button does not blend into
        // the bar.
        assertTrue(pixels.count { it != bar } > pixels.size / 10)
    }

    @Test
    fun mainScreenSendsTheUserToKeyboardSetupWhileTheKeyboardIsOff() {
        // Calling onWindowFocusChanged(true) directly runs the keyboard check. With the keyboard
        // off, the screen must send the user to setup.
        launch(InnovativeMainActivity::class.java).get().onWindowFocusChanged(true)
        idle()
        assertEquals(only(InnovativeEnableAndSwitchKeyboardActivity::class.java), started())
    }

    @Test
    fun exitScreenClosesOnlyOnASecondBackWithinTwoSeconds() {
        val exit = launch(ExitActivity::class.java).get()
        exit.onBackPressedDispatcher.onBackPressed()
        // The first back only arms a two-second window. After idle(2100) the window has lapsed, so
        // the next back only arms it again, and the back right after it closes the screen.
        idle(2100)
        exit.onBackPressedDispatcher.onBackPressed()
        assertFalse(exit.isFinishing)
        exit.onBackPressedDispatcher.onBackPressed()
        assertTrue(exit.isFinishing)
    }
}
