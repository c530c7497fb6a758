/*
 * Hosts a two-page themes screen: a view pager that code alone moves (swiping is off) under a
 * bottom navigation bar, with a toolbar title that follows the chosen tab. At creation it reads
 * the active network's transports and loads a native ad into the ad container only when Wi-Fi,
 * cellular or ethernet is present, hiding the container otherwise. Back presses and tab
 * reselection both set the view model's statusLive flag to true and set the title from the
 * selected tab. Each time the window gains focus, a background coroutine checks the keyboard's
 * state and opens the enable-and-switch screen on the main thread when needed.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.melnodor.urdu.english.keyboard.R
import com.google.android.material.navigation.NavigationBarView
import databinding.ActivityLiveThemeBinding
import app.adapters.NativeBannerBinding
import app.adapters2.TwoPageStateAdapter
import app.ads.NativeAdHelper
import app.ads.splash.SplashAdapter
import app.conversation.listeners.ActionClickListener
import app.listeners.isDefaultKeyboard
import app.listeners.isKeyboardEnabled
import app.core.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.viewmodel.NetworkStatusViewModel

class LiveThemeActivity : AppCompatActivity(), NavigationBarView.OnItemReselectedListener {

    val binding by lazy {
        ActivityLiveThemeBinding.inflate(layoutInflater)
    }

    val viewModel: NetworkStatusViewModel by viewModel()


    @JvmField
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back on the Live Themes tab closes the activity; back on any other tab moves to Live
            // Themes instead.
            if (binding.bottomNavigationView.selectedItemId == R.id.liveThemesNav ) {
                finish()
            } else {
                // Switch back to the Live Themes tab if on another tab
                binding.bottomNavigationView.selectedItemId = R.id.liveThemesNav
                viewModel.statusLive.value = true
                // The selection set just above stays unchanged if the bar's item-selected listener
                // rejects it, so this assigns it again in that case.
                if (R.id.liveThemesNav != binding.bottomNavigationView.selectedItemId) {
                    binding.bottomNavigationView.selectedItemId = R.id.liveThemesNav
                }
                // The title is taken from whichever tab ends up selected, so it matches the bar
                // even if the switch failed.
                when (binding.bottomNavigationView.selectedItemId) {

                    R.id.liveThemesNav -> {
                        binding.toolbar.title = "Live Themes"
                    }

                    R.id.savedThemesNav -> {
                        binding.toolbar.title = "Saved Themes"
                    }

                }
            }
        }
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        viewModel.statusLive.value = true

        // When the reselected item differs from the bar's current selection, the bar is moved to
        // it before mapping.
        if (item.itemId != binding.bottomNavigationView.selectedItemId) {
            binding.bottomNavigationView.selectedItemId = item.itemId
        }

        // Maps the tab to a pager page: liveThemesNav gives 0 and savedThemesNav gives 1; any
        // other id returns early, leaving the pager and title as they were.
        var currentPosition = 0
        when (binding.bottomNavigationView.selectedItemId) {

            R.id.liveThemesNav -> {
                currentPosition = 0
                binding.toolbar.title = "Live Themes"
            }

            R.id.savedThemesNav -> {
                currentPosition = 1
                binding.toolbar.title = "Saved Themes"
            }

            else -> return

        }
        binding.viewPager.currentItem = currentPosition
    }

    companion object {
        const val INITIAL_TAB_INDEX = 0

    }

    // Job backing the keyboard-state checks started on window focus
    private val job = Job()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first reads the lazy binding, so the layout is inflated here and every later
        // binding access reuses it.
        setContentView(binding.root)
        // The toolbar is the action bar, so the live themes' search box shows on it.
        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener(ActionClickListener (1, this))

        // Registered with this activity as owner, so it is removed on destroy; created enabled, it
        // handles every back press.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        AppLogger.eventLogger.logEvent("liv_thm_act_Create")



            AppLogger.eventLogger.logMessage("On Create Language Activity")
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val capabilities =
                network?.let { connectivityManager.getNetworkCapabilities(it) }
            // False when there is no active network, no capabilities, or none of the three
            // transports.
            val isOnline = capabilities?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false
            if (isOnline) {
                NativeAdHelper.loadNativeAd(
                    this@LiveThemeActivity,
                    getString(R.string.admob_native_live_theme_fragment)
                ) { nativeAd ->
                    val adBinding = NativeBannerBinding.inflate(layoutInflater)
                    NativeAdHelper.populateNativeAdView(
                        nativeAd,
                        adBinding
                    )
                    // Clearing first keeps only the newest ad in the container.
                    binding.crdADContainer.removeAllViews()
                    binding.crdADContainer.addView(adBinding.root)
                }
            } else {
                // Offline, the container takes no space and no ad is requested.
                binding.crdADContainer.visibility = View.GONE
            }

        val pagerAdapter = TwoPageStateAdapter(this@LiveThemeActivity)
        binding.viewPager.adapter = pagerAdapter

        // With swiping off, the page changes only through currentItem assignments such as the one
        // in reselection.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.isEnabled = false

        binding.bottomNavigationView.setOnItemSelectedListener(SplashAdapter(this))
        binding.bottomNavigationView.setOnItemReselectedListener(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // This runs on every focus gain, such as a return from another screen or a closed dialog,
        // so the check repeats each time.
        if (hasFocus) {


            fun launchEnableAndInputKeyboardActivity() {
                val intent = Intent(
                    this@LiveThemeActivity,
                    InnovativeEnableAndSwitchKeyboardActivity::class.java
                )
                // NEW_TASK with CLEAR_TASK clears the current task, so back from the new screen
                // does not return here.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                startActivity(intent) // Start the Activity
            }

            // Open the enable/switch screen when the keyboard is not enabled or not the selected input method
            CoroutineScope(job).launch(Dispatchers.IO) {
                try {
                    // Enabled and default starts nothing; enabled but not default, or not enabled,
                    // opens the enable-and-switch screen.
                    if (this@LiveThemeActivity.isKeyboardEnabled()) {
                        if (!this@LiveThemeActivity.isDefaultKeyboard()) {
                            // The checks run on the IO dispatcher, so the activity start is moved
                            // back to the main thread.
                            withContext(Dispatchers.Main) {
                                launchEnableAndInputKeyboardActivity()
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            launchEnableAndInputKeyboardActivity()
                        }
                    }
                } catch (e: Exception) {
                    // A failed check is only printed; the screen stays open and the next focus
                    // gain tries again.
                    e.printStackTrace()
                }
            }

        }
    }
}
