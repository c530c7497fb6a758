/*
 * Shows an exit screen with a horizontal row of feature themes, an optional native ad card and a
 * press-back-twice exit. onCreate builds the view binding on first access, then checks
 * connectivity once to decide whether to load an ad into the card container or hide it. Theme data
 * comes from the view model's repository and is copied into the adapter before the list is
 * attached. Tapping a theme opens the preview screen and closes this one. Back presses go through
 * a callback that shares the backPressedOnce flag with a delayed reset.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import android.content.Intent
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.NativeAdHelper
import app.ads.splash.CallbackDispatcher
import app.ads.splash.OptionClickListener
import app.ads.splash.ToolbarClickListener
import databinding.ActivityExitBinding
import app.adapters.NativeAdViewBinding
import app.adapters2.ThemeAdapter
import com.melnodor.urdu.english.keyboard.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBindings
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.viewmodel.FlagViewModel

class ExitActivity : AppCompatActivity() {
    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is still true
     * ends the whole task affinity.
     */
    private var backPressedOnce = false
    private lateinit var themesAdapter: ThemeAdapter

    /**
     * Looks up each required child in a fixed order and updates missingId before each lookup, so
     * the exception names the first view that was not found. heading and tvLoadingAdLabel are only
     * checked for presence and are not stored in the binding.
     */
    private val binding: ActivityExitBinding by lazy {
        // Inflated without a parent, so the root gets its layout params when setContentView
        // attaches it.
        val view = layoutInflater.inflate(R.layout.activity_exit, null, false)
        // Tracks the view id to report if a required view is missing
        var missingId = R.id.btnExit
        val btnExit = ViewBindings.findChildViewById<View>(view, R.id.btnExit) as MaterialButton?
        if (btnExit != null) {
            missingId = R.id.btnExplore
            val btnExplore = ViewBindings.findChildViewById<View>(view, R.id.btnExplore) as MaterialButton?
            if (btnExplore != null) {
                missingId = R.id.crdADContainer
                val crdADContainer = ViewBindings.findChildViewById<View>(view, R.id.crdADContainer) as CardView?
                if (crdADContainer != null) {
                    missingId = R.id.heading
                    if (ViewBindings.findChildViewById<View>(view, R.id.heading) as MaterialTextView? != null) {
                        missingId = R.id.rcvThemes
                        val rcvThemes = ViewBindings.findChildViewById<View>(view, R.id.rcvThemes) as RecyclerView?
                        if (rcvThemes != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
                            if (toolbar != null) {
                                missingId = R.id.tvLoadingAdLabel
                                if (ViewBindings.findChildViewById<View>(view, R.id.tvLoadingAdLabel) as MaterialTextView? != null) {
                                    // The cast requires the layout's root to be a
                                    // ConstraintLayout; any other root type throws
                                    // ClassCastException here instead of the missing-view error.
                                    return@lazy ActivityExitBinding(
                                        view as ConstraintLayout,
                                        btnExit,
                                        btnExplore,
                                        crdADContainer,
                                        rcvThemes,
                                        toolbar
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name so the error message is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    private val viewModel: FlagViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setOnMenuItemClickListener(CallbackDispatcher(3, this))

        // The callback gets the tapped theme and two flags and passes them on unchanged as extras,
        // with fromExit marking where the preview was opened from. Calling finish() afterwards
        // means backing out of the preview does not return to this screen.
        themesAdapter = ThemeAdapter { theme, isSelected, isRewarded ->
            startActivity(
                Intent(this@ExitActivity, PreviewThemeActivity::class.java).apply {
                    putExtra("InnovativeThemeModel", theme)
                    putExtra("isSelected", isSelected)
                    putExtra("isRewarded", isRewarded)
                    putExtra("fromExit", true)
                },
            )
            finish()
        }

        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

        // True only when the active network has a Wi-Fi, cellular or Ethernet transport. No active
        // network or null capabilities gives false. This checks the transport type, not whether
        // the internet is actually reachable.
        val isConnected = capabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false

        // Only show the ad section if there is an active internet connection
        if (isConnected) {
            // When an ad arrives, a fresh large ad layout is inflated, filled and swapped into the
            // card. removeAllViews first keeps only one ad view in the card if this callback runs
            // more than once.
            NativeAdHelper.loadNativeAd(this, getString(R.string.admob_native_exit)) { nativeAd ->
                val adLayoutDecor =
                    NativeAdViewBinding.bind(
                        layoutInflater.inflate(R.layout.native_ad_admob_layout_large_normal, null, false)
                    )

                NativeAdHelper.populateUnifiedNativeAdView(nativeAd, adLayoutDecor)

                binding.crdADContainer.removeAllViews()
                binding.crdADContainer.addView(adLayoutDecor.adView)

            }
        } else {
            // GONE rather than INVISIBLE, so the empty card takes up no space while offline.
            binding.crdADContainer.visibility = View.GONE
        }
        // themeListFeatures may be null; in that case the adapter list stays empty after clear().
        val themeList = viewModel.repository.themeListFeatures
        themesAdapter.themeItems.apply {
            clear()
            themeList?.forEach { this.add(ThemeAdapter.ThemeItem(it)) }
        }
        // A full refresh is used because the whole list was replaced.
        themesAdapter.notifyDataSetChanged()
        binding.rcvThemes.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rcvThemes.adapter = themesAdapter
        binding.rcvThemes.setHasFixedSize(true)
        binding.rcvThemes.adapter = themesAdapter

        binding.btnExit.setOnClickListener(ToolbarClickListener(this, 1))
        binding.btnExplore.setOnClickListener(OptionClickListener(4, this))

        // Tied to this activity's lifecycle, so the callback is removed automatically when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Property initializers run when the object is constructed, so this callback exists before
     * onCreate registers it, even though it is declared further down.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (backPressedOnce) {
                finishAffinity()
                return
            }
            backPressedOnce = true
            Toast.makeText(
                this@ExitActivity,
                "Please click BACK again to exit.",
                Toast.LENGTH_SHORT
            )
                .show()
            // Posted on the main looper, so the flag is only changed on the UI thread. Example: a
            // press at 0 s shows the toast; a second press at 1.5 s exits; a second press at 2.5 s
            // counts as a new first press.
            Handler(Looper.getMainLooper()).postDelayed(
                { backPressedOnce = false },
                2000
            )
        }
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }

}
