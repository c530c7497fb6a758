/*
 * Shows a list of countries for choosing a language, with a native ad card above it and a Done
 * button. The view binding is built lazily, the first time onCreate reads it. A tap in the list
 * writes that country's code into the view model's destLanguage LiveData, and
 * LanguageChangeObserver reacts to each change. The ad card uses the ad cached in NativeAdHelper
 * if there is one, and otherwise loads a new one when the device has a network connection. Done is
 * handled by SuggestionLaunchClickListener, which gets the isAppOpenShown flag;
 * StartActivityAction wraps a startActivity call as a no-argument function.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.ConsentManager
import app.ads.NativeAdHelper
import databinding.LanguageSugessionBinding
import app.adapters.NativeBannerBinding
import app.adapters2.CountryNamesAdapter
import app.conversation.listeners.LanguageChangeObserver
import com.melnodor.urdu.english.keyboard.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import androidx.viewbinding.ViewBindings
import app.conversation.listeners.SuggestionLaunchClickListener
import ui.viewmodel.LanguageViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguageSugessionActivity : AppCompatActivity() {
    // Views are looked up one by one so a missing one reports its resource name
    val binding: LanguageSugessionBinding by lazy {
        // The layout is inflated with no parent and is not attached, because onCreate later makes
        // this root the content view.
        val root = layoutInflater.inflate(R.layout.activity_language_sugession, null, false)
        // missingId moves forward before each lookup, so a failure names the first view that was
        // not found. For example, if btnDone and cardNative are found but recyclerView is not,
        // missingId is R.id.recyclerView.
        var missingId = R.id.btnDone
        val btnDone = ViewBindings.findChildViewById<View>(root, R.id.btnDone) as ImageView?
        if (btnDone != null) {
            missingId = R.id.cardNative
            val cardNative = ViewBindings.findChildViewById<View>(root, R.id.cardNative) as MaterialCardView?
            if (cardNative != null) {
                missingId = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<View>(root, R.id.recyclerView) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.textView
                    // textView is only checked for presence; the binding constructor takes the
                    // root and four views, not this one.
                    if (ViewBindings.findChildViewById<View>(root, R.id.textView) as TextView? != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<View>(root, R.id.toolbar) as MaterialToolbar?
                        if (toolbar != null) {
                            return@lazy LanguageSugessionBinding(
                                root as ConstraintLayout,
                                btnDone,
                                cardNative,
                                recyclerView,
                                toolbar
                            )
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, which makes the exception
        // message name the exact layout id.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * The Koin delegate resolves the view model on first use and scopes it to this activity.
     */
    val viewModel: LanguageViewModel by viewModel()
    lateinit var mAdapter: CountryNamesAdapter;
    val adManager: ConsentManager by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Before finishing, the navigation button dismisses the bottom sheet tagged
        // country_bottom_sheet, but only if that sheet is currently added.
        binding.toolbar.setNavigationOnClickListener {
            val sheet =
                supportFragmentManager.findFragmentByTag("country_bottom_sheet") as? BottomSheetDialogFragment
            if (sheet?.isAdded == true) {
                sheet.dismiss()
            }
            finish()
        }


        // Read once at creation. True when the splash just showed an app-open ad, so Done opens the
        // next screen without an interstitial.
        val isFrom = intent.getBooleanExtra("isAppOpenShown", false)
        // The callback ignores its argument, so nothing in this screen waits on the consent
        // result.
        adManager.requestConsent(this) { _ ->
        }
        // Done stores the choice and that this screen was shown, then opens the main or the
        // keyboard setup screen.
        binding.btnDone.setOnClickListener(SuggestionLaunchClickListener(this, isFrom))

        // Create the adapter for the RecyclerView
        mAdapter = CountryNamesAdapter { selectedCountry ->
            // Update the ViewModel with the selected country code when clicked
            viewModel.destLanguage.value = selectedCountry.countryCode
        }

        // A single banner layout is inflated here and filled by whichever branch below has an ad.
        val bnbinding = NativeBannerBinding.inflate(layoutInflater)

        // A cached ad is reused; a new request is made only when no ad is cached and the network
        // check passes.
        if (NativeAdHelper.nativeAd == null) {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.getActiveNetwork()
            // The device counts as connected only when the active network reports Wi-Fi, cellular
            // or Ethernet transport; missing capabilities give false.
            val isConnected = network != null && (connectivityManager.getNetworkCapabilities(network)?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false)

            if (isConnected) {

                NativeAdHelper.loadNativeAd(this, getString(R.string.admob_native_Language_first)) { ad ->
                    NativeAdHelper.populateNativeAdView(ad, bnbinding)
                    // The card's children are cleared first so that it holds exactly one ad view.
                    binding.cardNative.removeAllViews()
                    binding.cardNative.addView(bnbinding.root as NativeAdView)
                }
            } else {
                NativeAdHelper.nativeAd?.let { ad ->
                    NativeAdHelper.populateNativeAdView(ad, bnbinding)
                    binding.cardNative.removeAllViews()
                    binding.cardNative.addView(bnbinding.root as NativeAdView)
                } ?: run{
                    // When there is no ad to show, the card is set to GONE so it takes no space in
                    // the layout.
                    binding.cardNative.visibility = View.GONE


                }
            }
        }else {
            NativeAdHelper.nativeAd?.let { ad ->
                NativeAdHelper.populateNativeAdView(ad, bnbinding)
                binding.cardNative.removeAllViews()
                binding.cardNative.addView(bnbinding.root as NativeAdView)
            } ?: run{
                binding.cardNative.visibility = View.GONE


            }
        }

        // A LinearLayoutManager with default settings lays the list out vertically.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter

        // Collect the country list and the last selected language code from the repository
        val items = viewModel.repository.getAllCountries
        val selectedLanguageCode = viewModel.repository.lasSelectedDestLanguageCode
        // If no code was saved, "ar" is used, so the adapter always receives a non-null selected
        // code.
        mAdapter.updateItems(items, selectedLanguageCode ?: "ar") // Update the adapter with the country list and selected code

        // The observer is registered after the first fill and is tied to this activity's
        // lifecycle, so it stops receiving updates when the activity is destroyed.
        viewModel.destLanguage.observe(this, LanguageChangeObserver(this))


    }

    override fun onDestroy() {
        super.onDestroy()


    }

    companion object {
        const val INITIAL_STATE = 0
    }

    /** Starts the screen chosen by Done once the interstitial is closed. */
    class StartActivityAction(val activity: LanguageSugessionActivity, val intent: Intent) : () -> Unit {
        /**
         * Because the class implements () -> Unit, it can be passed wherever a no-argument
         * callback is expected; it starts the stored intent from the stored activity.
         */
        override fun invoke() {
            activity.startActivity(intent)
        }
    }


}
