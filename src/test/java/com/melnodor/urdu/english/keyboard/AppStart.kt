package com.melnodor.urdu.english.keyboard

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository
import org.koin.java.KoinJavaComponent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The app's start under Robolectric (README, "Start"): the Application from the manifest, then the
 * launcher activity; the main looper runs each screen until it opens the next one, which is
 * started in turn. Prints each activity reached and saves a screenshot of each in target/screens/.
 * -Dstart.returning=true starts as a returning user whose keyboard is enabled and default.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Frames come as app time passes: a looping animation (the Home tabs' badge) would
        // otherwise keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val returning = System.getProperty("start.returning") == "true"
        // A device always has a default input method; a returning user has chosen this keyboard.
        val ime = ComponentName(app, KeyboardInnovativeService::class.java)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD,
            if (returning) ime.flattenToString() else "com.android.inputmethod.latin/.LatinIME")
        if (returning) {
            val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            shadowOf(imm).setEnabledInputMethodInfoList(
                listOf(InputMethodInfo(app.packageName, ime.className, "keyboard", null)))
            KoinJavaComponent.get<InnovativeDataRepository>(InnovativeDataRepository::class.java).selectedLanguageShowed()
        }
        val screens = File("target/screens").apply { mkdirs() }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var count = 0
        while (intent != null && count < 12) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            var next: Intent? = null
            // The screen runs for up to 20 s of app time, until it opens the next one.
            for (step in 0 until 200) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(5)
                next = shadowOf(app).nextStartedActivity
                if (next != null) break
            }
            count++
            println("start: reached ${type.simpleName}")
            save(activity, File(screens, "%02d-%s.png".format(count, type.simpleName)))
            intent = next?.takeIf { it.component != null }
        }
    }

    private fun save(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
