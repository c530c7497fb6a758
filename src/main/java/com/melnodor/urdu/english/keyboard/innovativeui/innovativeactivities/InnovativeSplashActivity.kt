/*
 * Shows the splash screen, then picks and opens the next screen once an optional app open ad is
 * finished. onCreate shows the image and animation and checks connectivity: online, it hands
 * control to the consent manager with a SplashAdapter; offline, it starts the timed wait. The wait
 * coroutine in splashJob sleeps, then proceedAfterWait shows any loaded app open ad and calls
 * openNextScreen. splashJob is shared by the lifecycle callbacks: onPause and onDestroy cancel it,
 * and onResume reads it with isFirstResume to either restart the wait or go straight to the ad and
 * navigation.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import app.ads.AppOpenAdHelper
import app.ads.AppOpenDismissCallback
import app.ads.ConsentManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativenewRoziRoti.InnovativeMessagingService
import com.bumptech.glide.Glide
import app.listeners.isDefaultKeyboard
import app.listeners.isKeyboardEnabled
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.adapters.SplashBinding
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import app.ads.splash.SplashAdapter
import app.core.PreferenceStore
import timber.log.Timber

@SuppressLint("CustomSplashScreen")
class InnovativeSplashActivity : AppCompatActivity(), KoinComponent {
    // Inflates the splash layout and fails if any required view is missing
    val binding by lazy {
        val view = layoutInflater.inflate(R.layout.newinosplashinoactivity, null, false)
        // id always holds the view being checked, so the exception names the first one missing; if
        // only tvTextView2 is absent, id is R.id.tvTextView2 when the checks fall through to the
        // throw.
        var id = R.id.loadingAd
        val loadingAd = ViewBindings.findChildViewById<TextView>(view, R.id.loadingAd)
        if (loadingAd != null) {
            id = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.progressBar)
            if (progressBar != null) {
                id = R.id.tvTextView1
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tvTextView1) != null) {
                    id = R.id.tvTextView2
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tvTextView2) != null) {
                        id = R.id.vSplash
                        val splashImage = ViewBindings.findChildViewById<ImageView>(view, R.id.vSplash)
                        if (splashImage != null) {
                            // tvTextView1 and tvTextView2 must exist but are not passed into the
                            // binding.
                            return@lazy SplashBinding(view as ConstraintLayout, loadingAd, progressBar, splashImage)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Marks the resume that directly follows onCreate, which must not navigate by itself.
     */
    private var isFirstResume = true
    private var splashJob: Job? = null
    /**
     * Set from the ad result and forwarded to the next screen as the "isAppOpenShown" extra.
     */
    @JvmField
    var isAppOpenShown: Boolean = false

    /**
     * Used only when a network is available; the offline wait is 2000 ms.
     */
    private val splashTimeoutMs: Long = 11_000L
    val preferences by inject<PreferenceStore>()
    @JvmField
    val startTimeSeconds = System.currentTimeMillis() / 1000
    private val adManager by inject<ConsentManager>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access to the lazy binding happens here, so a missing view throws during
        // onCreate.
        setContentView(binding.rootView)

        Timber.tag("splash_create")
        Timber.e("Splash Activity created")

        binding.titleText.text = getString(R.string.this_action_can_contain_ad)

        binding.animationView.visibility = View.VISIBLE

        binding.animationView.visibility = View.VISIBLE
        InnovativeMessagingService.initialize(this)
        Glide.with(this).load(R.drawable.splashinomaininoimage).into(binding.splashImage)

        // Online, nothing here starts the timer; the next step is left to the consent flow and
        // SplashAdapter.
        val isConnected = isInternetAvailable()
        if (isConnected) {
            adManager.requestConsent(this, SplashAdapter(this))
        } else {
            waitForAWhile()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference leaves onResume no job to find.
        splashJob?.cancel()
        splashJob = null
    }

    override fun onPause() {
        super.onPause()
        // The reference is kept, but a cancelled job reports isActive false, so the next onResume
        // takes the else branch.
        splashJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Offline first launch: onCreate started a wait, so this resume restarts it with a fresh
        // delay.
        if (splashJob?.isActive == true) {
            isFirstResume = false
            waitForAWhile()
        } else {
            if (!isFirstResume) {
                // Returning with no live timer, for example after onPause cancelled it, skips the
                // wait and goes straight to the ad and the next screen.
                showAppOpenAd {
                    this@InnovativeSplashActivity.isAppOpenShown = it

                    runOnUiThread {
                        openNextScreen()
                    }
                }
            } else {
                isFirstResume = false
            }
        }
    }

    fun waitForAWhile() {
        // A wait still running is replaced, so only one timer ever navigates.
        splashJob?.cancel()
        splashJob = lifecycleScope.launch {
            val isConnected = isInternetAvailable()
            // Connectivity is checked again when the wait starts: online waits 11000 ms, offline
            // 2000 ms.
            val actualWaitTimeMs = if (isConnected) splashTimeoutMs else 2000L

            delay(actualWaitTimeMs)

            proceedAfterWait()
        }
    }

    // Stops the splash timer and moves on once the app open ad (if any) is done
    private fun proceedAfterWait() {
        // Called from inside the wait coroutine, so this also cancels the job that is running it.
        splashJob?.cancel()
        splashJob = null
        showAppOpenAd {
            isAppOpenShown = it
            runOnUiThread {
                openNextScreen()
            }
        }
    }

    // Shows the loaded app open ad, or reports false right away when none is loaded
    private fun showAppOpenAd(onAdResult: (Boolean) -> Unit) {
        val appOpenAd = AppOpenAdHelper.appOpenAd
        if (appOpenAd != null) {
            // The dismiss callback gets onAdResult, so navigation waits until the ad's full-screen
            // content reports back.
            appOpenAd.fullScreenContentCallback = AppOpenDismissCallback(onAdResult)
            AppOpenAdHelper.appOpenAd?.show(this)
        } else {
            onAdResult(false)
        }
    }

    // Language selection first, then main screen if the keyboard is enabled and selected
    private fun openNextScreen() {
        val keyboardEnabled = isKeyboardEnabled()
        val keyboardDefault = isDefaultKeyboard()
        // Defaults to false when the key is missing, so a first run always opens language
        // selection.
        val intent = if (!preferences.preferences.getBoolean("SelctedLanguageShowe", false)) {
            Intent(this, LanguageSugessionActivity::class.java)
        } else if (keyboardEnabled && keyboardDefault) {
            Intent(this, InnovativeMainActivity::class.java)
        } else {
            Intent(this, InnovativeEnableAndSwitchKeyboardActivity::class.java)
        }
        // Clearing the task removes the splash from the back stack, so Back cannot return to it.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        intent.putExtra("isAppOpenShown", isAppOpenShown)
        startActivity(intent)
    }

    // True when the active network has Wi-Fi, cellular or ethernet transport
    private fun isInternetAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // A network with only other transports, such as Bluetooth or VPN alone, counts as offline.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }



    companion object {
        const val DEFAULT_STATE = 0
    }
}
