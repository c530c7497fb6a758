/*
 * Application subclass that, in onCreate, plants an AnalyticsLogger tree into Timber, enables
 * vector drawables from resources for AppCompat, and starts Koin with this context and the module
 * from InnovativeMyModule. attachBaseContext installs MultiDex, and it runs before onCreate.
 */
package com.melnodor.urdu.english.keyboard

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.melnodor.urdu.english.keyboard.innovativemodels.InnovativeMyModule
import java.util.concurrent.atomic.AtomicBoolean
import app.core.AnalyticsLogger
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class ApplicationInnovativeClass : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()

        val rootLogger = Timber.Forest
        val planted = AnalyticsLogger()
        rootLogger.plant(planted)

        // Turns on AppCompat's loading of vector drawables from resources for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        startKoin {
            androidContext(this@ApplicationInnovativeClass)
            modules(InnovativeMyModule.getModule(this@ApplicationInnovativeClass))
        }
    }

    companion object{
        @JvmField
        val initialized = AtomicBoolean(false)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed here, before onCreate, so classes in secondary dex files are
        // loadable when startup code runs.
        MultiDex.install(this)
    }
}
