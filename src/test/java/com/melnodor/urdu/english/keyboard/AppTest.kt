package com.melnodor.urdu.english.keyboard

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import app.ads.ConsentManager
import app.core.DialogManager
import app.core.PreferenceStore
import app.conversation.listeners.ThemedKeyboardPopup
import app.emojipanel.RecentEmojiStore
import app.ui.TranslationFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Base of the app's tests: the Application from the manifest, as on a device whose default input
 * method is another keyboard. Each test gets a fresh app: Koin is stopped and the app's process-wide
 * singletons are cleared after it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class AppTest {

    val app: ApplicationInnovativeClass get() = RuntimeEnvironment.getApplication() as ApplicationInnovativeClass

    @Before
    fun device() {
        // Frames come as app time passes, so a looping animation can't keep the looper busy.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD,
            "com.android.inputmethod.latin/.LatinIME")
    }

    @After
    fun endProcess() {
        stopKoin()
        PreferenceStore.instance = null
        ConsentManager.instance = null
        DialogManager.instance = null
        ApplicationInnovativeClass.initialized.set(false)
        timber.log.Timber.uprootAll()
        TranslationFragment.lastTranslation = null; TranslationFragment.translationRestored = false
        ThemedKeyboardPopup.isEnabled = true; org.robolectric.util.ReflectionHelpers.setStaticField(RecentEmojiStore::class.java, "instance", null)
    }

    companion object {
        init {
            // The VM name Android reports: libraries that choose their Android behaviour by it
            // (Retrofit calls back on the main thread) act as they do on a device.
            System.setProperty("java.vm.name", "Dalvik")
        }
    }

    /** The user has enabled this keyboard and chosen it as the default one. */
    fun keyboardOn() {
        val ime = ComponentName(app, KeyboardInnovativeService::class.java)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.flattenToString())
        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, ime.className, "keyboard", null)))
    }

    /** Runs the main looper for [ms] of app time, giving background threads time to post back. */
    fun idle(ms: Long = 1000) {
        var left = ms
        while (left > 0) {
            ShadowLooper.idleMainLooper(minOf(left, 100), TimeUnit.MILLISECONDS)
            Thread.sleep(5)
            left -= 100
        }
    }

    /**
     * Runs the looper until [done] holds, giving the app's real background threads (Room, the
     * translation and HTTP calls) real time to post back; fails after [steps] steps of 100 ms.
     */
    fun waitFor(what: String, steps: Int = 100, done: () -> Boolean) {
        for (step in 0 until steps) {
            if (done()) return
            idle(100)
            Thread.sleep(50)
        }
        throw AssertionError("the app did not get there in ${steps / 10} s of app time: $what")
    }

    /** Runs 2 s of app time with 400 ms of real time, for background work with no end to wait for. */
    fun settle() = repeat(10) {
        Thread.sleep(40)
        idle(200)
    }

    /** The home screen with this keyboard on, on the bottom bar's [tab] if one is given. */
    fun home(tab: Int? = null): InnovativeMainActivity {
        keyboardOn()
        val main = launch(InnovativeMainActivity::class.java).get()
        idle()
        if (tab != null) {
            main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = tab
            idle()
        }
        return main
    }

    /** From [home] (on [tab]), clicks [buttonId], runs [ms] of app time and follows the started [type]. */
    fun <T : Activity> fromHome(buttonId: Int, type: Class<T>, tab: Int? = null, ms: Long = 1000): T {
        home(tab).findViewById<View>(buttonId)!!.performClick()
        idle(ms)
        return follow(type).get()
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup()

    /** The next activity the app started, or null. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Starts, as Android would, the next activity the app asked for; it must be a [type]. */
    fun <T : Activity> follow(type: Class<T>): ActivityController<T> {
        val intent = nextStarted() ?: throw AssertionError("no activity was started; expected ${type.simpleName}")
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup()
    }
}
