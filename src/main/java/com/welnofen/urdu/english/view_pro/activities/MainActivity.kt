/*
 * Serves as the keyboard app's home screen: it fills an ad card with a native ad, routes taps on
 * six cards to themes, settings, input method settings, rating, sharing and a developer listing,
 * and tracks whether this package's keyboard is enabled. Themes and settings go through an
 * interstitial first when one is loaded, and the navigation is parked in ActionHelper to run
 * later. Both onCreate and the delayed focus check can open PermissonActivity when recording audio
 * is not allowed, and permissionScreenShown is shared between them to limit that. onResume and the
 * focus check both rewrite keyboardEnabled from the system's enabled input method list.
 */
package com.welnofen.urdu.english.view_pro.activities

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.ShareCompat
import com.welnofen.urdu.english.AppInfoTask
import com.welnofen.urdu.english.ViewIds
import com.welnofen.urdu.english.data_pro.getUserChangeSettingKey
import com.welnofen.urdu.english.utils.Action
import com.welnofen.urdu.english.utils.ActionHelper
import com.welnofen.urdu.english.utils.InterstitialHelper
import com.welnofen.urdu.english.utils.NativeAdLoader
import com.welnofen.urdu.english.utils.PermissionHelper
import com.welnofen.urdu.english.services_pro.ServicePro
import com.melnodor.urdu.english.keyboard.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import lib.common.prefs.store.PreferenceStore
import java.util.concurrent.ExecutionException

class MainActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Set from whether this package's name appears in the enabled input method list; within this
     * class it is read back only through getKeyboardEnabled in the focus check.
     */
    private var keyboardEnabled = false
    private var moreAppIntent: Intent? = null
    /**
     * Becomes true once this instance has opened PermissonActivity, whether from onCreate or from
     * the focus check; the focus check opens it only while this is still false.
     */
    private var permissionScreenShown = false

    // Populate ad views
    private fun populateNativeAd(nativeAd: NativeAd?) {
        // The asset views are registered on adView before setNativeAd is called, so the ads SDK
        // knows which views belong to the ad when it is bound.
        val adView = findViewById<com.google.android.gms.ads.nativead.NativeAdView>(R.id.nativeAdview)

        // Set media and headline views
        adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
        adView.headlineView = adView.findViewById(R.id.tvAdTitle)
        adView.bodyView = adView.findViewById(R.id.tvAdBody)
        adView.callToActionView = adView.findViewById(R.id.btnAdCallToAction)
        adView.iconView = adView.findViewById(R.id.ivAdIcon)
        (adView.headlineView as TextView).text = nativeAd?.headline

        // Set the media content for the ad's MediaView
        adView.mediaView!!.setMediaContent(nativeAd?.mediaContent!!)

        // Hide the body, call to action and icon views when the ad has no content for them
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        // GONE rather than INVISIBLE, so a missing icon gives up its space, while the body and
        // button keep theirs when hidden.
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }

        // Assign native ad object to the NativeAdView
        adView.setNativeAd(nativeAd)

        // Show the ad and hide the loading text
        adView.visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.loadindadtvM).visibility = View.GONE
    }

    /**
     * Turns on key preview and prediction; onCreate calls this on every launch for which the flag
     * stored under getUserChangeSettingKey() reads false.
     */
    private fun setDefaultPreferences() {
        PreferenceStore.getInstance(this).putBoolean("prefKeyPreview", true)
        PreferenceStore.getInstance(this).putBoolean("prefPrediction", true)
    }

    fun loadAppInfo() {
        val appInfoTask = AppInfoTask(this, getString(R.string.app_name))

        try {
            // The task runs in the background and its result is not awaited on the UI thread.
            // Failures are only logged and startup continues.
            appInfoTask.execute()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun getKeyboardEnabled(): Boolean = keyboardEnabled

    /**
     * The default input method is stored as a flattened component string of the form
     * package/class; it is parsed back and compared with ServicePro's component, so both package
     * and class name must match.
     */
    fun isDefaultKeyboard(): Boolean {
        val inputMethodComponentName =
            Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        return ComponentName(this, ServicePro::class.java) == ComponentName.unflattenFromString(
            inputMethodComponentName
        )
    }

    fun setKeyboardActive(active: Boolean) {
    }

    fun setKeyboardEnabled(enabled: Boolean) {
        keyboardEnabled = enabled
    }

    /**
     * Opens ExitActivity tagged with the name Main; super is not called, so this screen stays in
     * place underneath it.
     */
    override fun onBackPressed() {
        val intent = Intent(this, ExitActivity::class.java)
        intent.putExtra("name", "Main")
        startActivity(intent)
    }

    override fun onClick(view: View?) {
        // Each branch yields the intent started at the end; the early returns either hand
        // navigation to an interstitial or ignore a view that is null or not one of the six cards.
        val intent: Intent = when (view?.id) {
            R.id.themes_trends -> {
                // When an interstitial is ready it is shown first and the themes navigation is
                // stored in ActionHelper to run later, so nothing is started here.
                if (InterstitialHelper.isAdLoaded) {
                    InterstitialHelper.showAd(this)
                    val action = Action {
                        startActivity(Intent(this@MainActivity, ThemesActivity::class.java))
                    }
                    ActionHelper.setAction(action)
                    return
                } else {
                    Intent(this, ThemesActivity::class.java)
                }
            }

            // Opens the system screen that lists input methods, where the user can switch this
            // keyboard on or off.
            R.id.disable_trends -> Intent("android.settings.INPUT_METHOD_SETTINGS").apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            // The listing URL is built from the installed package name, so it follows whatever id
            // this app is installed under.
            R.id.rate_trends -> Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )

            R.id.share_trends -> {
                val appLink = "https://play.google.com/store/apps/details?id=$packageName"
                // trimIndent drops the blank first and last lines and the shared indentation,
                // leaving the share message and the link on two lines.
                val shareText = """
                    ${resources.getString(R.string.share_app)}
                    $appLink
                    """.trimIndent()

                val chooserIntent = ShareCompat.IntentBuilder.from(this)
                    .setType("text/plain")
                    .setText(shareText)
                    .intent

                // Wrapping in a chooser makes the system show the app picker each time instead of
                // reusing a default share target.
                Intent.createChooser(chooserIntent, "Share App!")
            }

            R.id.more_trends -> Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")
            ).also {
                moreAppIntent = it
            }

            R.id.setting_trends -> {
                // Same deferral as the themes card, here for SettingsActivity.
                if (InterstitialHelper.isAdLoaded) {
                    InterstitialHelper.showAd(this)
                    val action = Action {
                        startActivity(Intent(this@MainActivity, SettingsActivity::class.java))
                    }
                    ActionHelper.setAction(action)
                    return
                } else {
                    Intent(this, SettingsActivity::class.java)
                }
            }

            else -> return
        }

        startActivity(intent)
    }

    /**
     * setTheme runs before super.onCreate and setContentView so the theme applies to the layout
     * being inflated.
     */
    override fun onCreate(bundle: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(bundle)
        setContentView(R.layout.main_activity_pro)
        loadAppInfo()

        val adId = getString(R.string.native_advance)
        // Requests a native ad for the ad unit id held in resources; the callback fills the ad
        // card through populateNativeAd.
        NativeAdLoader.loadNativeAd(this, 1, adId, 1) { nativeAd ->
            populateNativeAd(nativeAd)
        }

        // Setup button click listeners
        findViewById<CardView>(ViewIds.themes_trends).setOnClickListener(this)
        findViewById<CardView>(ViewIds.setting_trends).setOnClickListener(this)
        findViewById<CardView>(ViewIds.disable_trends).setOnClickListener(this)
        findViewById<CardView>(ViewIds.rate_trends).setOnClickListener(this)
        findViewById<CardView>(ViewIds.share_trends).setOnClickListener(this)
        findViewById<CardView>(ViewIds.more_trends).setOnClickListener(this)

        // Check audio permission
        if (!PermissionHelper.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            // Recording this keeps the later focus check from opening the permission screen a
            // second time.
            permissionScreenShown = true
            startActivity(Intent(this, PermissonActivity::class.java))
        }

        // Set default preferences if not already set
        if (PreferenceStore.getInstance(this).getBoolean(getUserChangeSettingKey()) == false) {
            setDefaultPreferences()
        }
    }

    /**
     * Runs each time the screen returns, for example after the user comes back from the input
     * method settings, so keyboardEnabled reflects the current system list.
     */
    override fun onResume() {
        super.onResume()
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The list is turned into one string and searched for the package name, so a match
        // anywhere in the text of any entry counts.
        val enabledInputMethods = inputMethodManager.enabledInputMethodList.toString()

        // keyboardEnabled is true whenever the package is listed, whether or not it is the default.
        if (!enabledInputMethods.contains(packageName)) {
            keyboardEnabled = false
        } else {
            keyboardEnabled = true
        }
    }

    /**
     * Re-checks the keyboard state after focus returns and takes the first case that fits: not
     * listed means disabled; the default is ServicePro means active plus a possible permission
     * prompt; listed with keyboardEnabled true means inactive; the last case runs only when the
     * package is listed but keyboardEnabled is still false.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Handler() binds to the looper of the current thread, the main thread here, so the
            // check runs on the UI thread 500 ms later.
            Handler().postDelayed({
                val inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val enabledInputMethods = inputMethodManager.enabledInputMethodList.toString()

                when {
                    !enabledInputMethods.contains(packageName) -> setKeyboardEnabled(false)
                    // Built from applicationContext rather than this, which gives the same package
                    // and class as in isDefaultKeyboard.
                    ComponentName.unflattenFromString(
                        Settings.Secure.getString(
                            contentResolver,
                            Settings.Secure.DEFAULT_INPUT_METHOD
                        )
                    ) == ComponentName(
                        applicationContext,
                        ServicePro::class.java
                    ) -> {
                        setKeyboardActive(true)
                        // While this keyboard is the default, a missing audio permission opens
                        // the permission screen, at most once per activity instance.
                        if (!permissionScreenShown &&
                            !PermissionHelper.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
                            permissionScreenShown = true
                            startActivity(Intent(this, PermissonActivity::class.java))
                        }
                    }

                    getKeyboardEnabled() -> setKeyboardActive(false)
                    else -> {
                        setKeyboardEnabled(false)
                        setKeyboardActive(true)
                    }
                }
            }, 500)
        }
    }
}
