/*
 * Routes two unrelated callbacks through one object: bottom-navigation selections on the
 * live-theme screen and the end of consent gathering on the splash screen. Each callback casts
 * target to the activity it expects, so an instance must be built with the matching activity or
 * the cast throws ClassCastException. The consent path runs Mobile Ads initialization once per
 * process through a shared atomic flag, then queues interstitial, native and app-open ad loads. A
 * stored preference chooses between a first-run language flow and a normal flow, and every path
 * ends by calling waitForAWhile on the splash activity.
 */
package app.ads.splash

import android.net.ConnectivityManager
import android.util.Log
import android.view.MenuItem
import app.ads.AppOpenAdHelper
import app.ads.ConsentManager
import app.ads.InterstitialAdManager
import app.ads.LanguageInterstitialLoadCallback
import app.ads.NativeAdHelper
import app.ads.NormalInterstitialLoadCallback
import app.ads.SplashAppOpenLoadCallback
import app.conversation.listeners.AdsInitListener
import app.conversation.listeners.NativeAdAssigner
import app.conversation.listeners.NativeAdSetter
import app.conversation.listeners.SplashAdLoadedAction
import app.conversation.listeners.SplashAdLoadedTimer
import app.conversation.listeners.SplashInterstitialTimingAction
import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeSplashActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.LiveThemeActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.navigation.NavigationBarView
import com.google.android.ump.FormError

/**
 * Shared callback holder; each callback casts [target] to the object it works on.
 */
class SplashAdapter(val target: Any) : ConsentManager.OnConsentGatheringCompleteListener,
    NavigationBarView.OnItemSelectedListener {

    /**
     * statusLive is set to true before the item is examined, so an unknown item that returns false
     * still leaves it true. The two known items map to pager page 0 (live themes) and page 1
     * (saved themes), and each also retitles the toolbar.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as LiveThemeActivity
        val selectedState = activity.viewModel.statusLive
        selectedState.value = true
        val itemId = item.itemId
        if (itemId != R.id.liveThemesNav) {
            if (itemId != R.id.savedThemesNav) {
                return false
            }
            activity.viewModel.statusLive.value = true
            activity.binding.toolbar.setTitle(activity.getString(R.string.saved_themes))
            activity.binding.viewPager.setCurrentItem(1)
        } else {
            activity.viewModel.statusLive.value = true
            activity.binding.toolbar.setTitle(activity.getString(R.string.live_themes))
            activity.binding.viewPager.setCurrentItem(0)
        }
        return true
    }

    /**
     * A form error is only logged, and ads are requested whether or not gathering failed.
     */
    override fun onConsentGatheringComplete(formError: FormError?) {
        val activity = target as InnovativeSplashActivity
        var connected = false
        if (formError != null) {
            Log.w("Ads_", String.format("%s: %s", formError.errorCode, formError.message))
        }
        Log.w("Ads_", "Admob canRequestAds SplashActivity")
        // getAndSet makes the check and the set one atomic step. The first caller in the process
        // gets false and runs MobileAds.initialize, and any later caller, such as a recreated
        // splash activity, gets true and skips it.
        val alreadyInitialized = ApplicationInnovativeClass.initialized.getAndSet(true)
        val noNetworkCallback: () -> Unit
        if (alreadyInitialized) {
            Log.w("Ads_", "Admob Already initialized SplashActivty")
            activity.binding.titleText.visibility = 0
            // When the preference is false or absent, the language flow runs. It clears the cached
            // native ad, starts the app-open load with the timing action, requests the language
            // interstitial and loads the language native ad only when online. It returns here
            // without reaching the splash app-open request below.
            if (!activity.preferences.preferences.getBoolean("SelctedLanguageShowe", false)) {
                NativeAdHelper.nativeAd = null
                AppOpenAdHelper.loadAppOpenAd(activity, SplashInterstitialTimingAction(activity))
                // The loaded and loading flags allow only one interstitial request in flight.
                // loading is set before load is called, so a repeated callback cannot start a
                // second request.
                if (!InterstitialAdManager.loaded && !InterstitialAdManager.loading) {
                    InterstitialAdManager.loading = true
                    val request = AdRequest.Builder().build()
                    InterstitialAd.load(
                        activity,
                        activity.getString(R.string.interstitial_language_first),
                        request,
                        LanguageInterstitialLoadCallback()
                    )
                }
                // Transports 1, 0 and 3 are WIFI, CELLULAR and ETHERNET in NetworkCapabilities. A
                // null active network, null capabilities or any other transport leaves connected
                // false.
                val manager = activity.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork = manager.activeNetwork
                if (activeNetwork != null) {
                    val capabilities = manager.getNetworkCapabilities(activeNetwork)
                    if (capabilities != null && (capabilities.hasTransport(1)
                                || capabilities.hasTransport(0) || capabilities.hasTransport(3))
                    ) {
                        connected = true
                    }
                }
                if (!connected) {
                    activity.waitForAWhile()
                    return
                }
                val nativeAdId = activity.getString(R.string.admob_native_Language_first)
                // This call differs from the first-initialization branch only in the receiver it
                // passes, NativeAdSetter here and NativeAdAssigner there.
                NativeAdHelper.loadNativeAd(activity, nativeAdId, NativeAdSetter.INSTANCE)
                activity.waitForAWhile()
                return
            }
            if (!InterstitialAdManager.loaded && !InterstitialAdManager.loading) {
                InterstitialAdManager.loading = true
                val request = AdRequest.Builder().build()
                InterstitialAd.load(
                    activity,
                    activity.getString(R.string.interstitial),
                    request,
                    NormalInterstitialLoadCallback()
                )
            }
            // This action is kept as the shared no-network callback, and below it runs directly
            // when the device is offline.
            noNetworkCallback = SplashAdLoadedAction(activity)
        } else {
            Log.w("Ads_", "Admob initialized SplashActivty")
            MobileAds.initialize(activity, AdsInitListener())
            activity.binding.titleText.visibility = 0
            // On first initialization loadAd is called before the preference check, so it runs in
            // both the language flow and the normal flow.
            InterstitialAdManager.loadAd(activity)
            if (!activity.preferences.preferences.getBoolean("SelctedLanguageShowe", false)) {
                NativeAdHelper.nativeAd = null
                AppOpenAdHelper.loadAppOpenAd(activity, SplashInterstitialTimingAction(activity))
                if (!InterstitialAdManager.loaded && !InterstitialAdManager.loading) {
                    InterstitialAdManager.loading = true
                    val request = AdRequest.Builder().build()
                    InterstitialAd.load(
                        activity,
                        activity.getString(R.string.interstitial_language_first),
                        request,
                        LanguageInterstitialLoadCallback()
                    )
                }
                val manager = activity.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork = manager.activeNetwork
                if (activeNetwork != null) {
                    val capabilities = manager.getNetworkCapabilities(activeNetwork)
                    if (capabilities != null && (capabilities.hasTransport(1)
                                || capabilities.hasTransport(0) || capabilities.hasTransport(3))
                    ) {
                        connected = true
                    }
                }
                if (!connected) {
                    activity.waitForAWhile()
                    return
                }
                val nativeAdId = activity.getString(R.string.admob_native_Language_first)
                NativeAdHelper.loadNativeAd(activity, nativeAdId, NativeAdAssigner.INSTANCE)
                activity.waitForAWhile()
                return
            }
            InterstitialAdManager.loadAd(activity)
            noNetworkCallback = SplashAdLoadedTimer(activity)
        }
        // The callback is stored on the shared helper before the network check, so it is set
        // whether or not a request is made.
        AppOpenAdHelper.noNetworkCallback = noNetworkCallback
        val manager = activity.getSystemService("connectivity") as ConnectivityManager
        val activeNetwork = manager.activeNetwork
        if (activeNetwork != null) {
            val capabilities = manager.getNetworkCapabilities(activeNetwork)
            if (capabilities != null && (capabilities.hasTransport(1)
                        || capabilities.hasTransport(0) || capabilities.hasTransport(3))
            ) {
                connected = true
            }
        }
        if (connected) {
            // The isLoading guard stops overlapping app-open requests. loadCallback is assigned
            // just before the call, so the non-null assertion on it cannot fail here.
            if (!AppOpenAdHelper.isLoading) {
                AppOpenAdHelper.isLoading = true
                Log.i("Ads_", "AppOpen Loading")
                AppOpenAdHelper.loadCallback = SplashAppOpenLoadCallback()
                val appOpenAdId = activity.getString(R.string.admob_app_open_spalsh)
                val request = AdRequest.Builder().build()
                val callback = AppOpenAdHelper.loadCallback
                AppOpenAd.load(activity, appOpenAdId, request, callback!!)
            }
        } else {
            val callback = AppOpenAdHelper.noNetworkCallback
            // When offline, no app-open request is made and the stored action,
            // SplashAdLoadedAction or SplashAdLoadedTimer depending on the branch, runs at once.
            callback?.invoke()
        }
        // The normal flow reaches this call both when a request was started and when the offline
        // action ran.
        activity.waitForAWhile()
    }

}
