/*
 * Loads one native ad for the keyboard banner strip and places it into the given containers
 * through NativeAdHelper.populateCompactNativeAdView. A load is refused while an earlier one is
 * pending, or when the device has no Wi-Fi, cellular or Ethernet transport; in that case the strip
 * is hidden. On success the ad held in lock is destroyed and replaced, the isBannerFirstAd flag is
 * cleared and the load time is stored. On failure the flag is set to true and the strip is hidden.
 */
package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.adapters.AdmobBannerKeybaordBinding
import app.core.PreferenceStore
import com.melnodor.urdu.english.keyboard.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import org.koin.core.component.KoinComponent

object BannerAdManager: KoinComponent {
        /**
         * Holds the NativeAd currently shown; it is typed Any, so the success path casts it back
         * before destroying it.
         */
        @JvmField
        var lock: Any? = null
        /**
         * One guard for every caller, since the object is a singleton.
         */
        var isLoadingBanner = false

        // Function to load the banner ad
        fun loadBannerAd(
            context: Context,
            linearContainer: LinearLayout?,
            relativeContainer: RelativeLayout?,
            textView: TextView?
        ) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
            val hasCapability = capabilities != null && (
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    )
            if (!hasCapability) {
                // When offline, relativeContainer must be non-null, or this !! throws;
                // linearContainer and textView are left untouched.
                relativeContainer!!.visibility = View.GONE
                return
            }

            // Check if an ad is already being loaded
            if (isLoadingBanner) return
            // Reset when an ad arrives or the load fails in the callbacks below.
            isLoadingBanner = true

            // Assigned right away by the builder, so the !! at the request cannot fail.
            var adLoader: AdLoader? = null // Declare adLoader here

            Log.d(
                "Ads_",
                "For Activity =" + context.javaClass.name
            )
            adLoader = AdLoader.Builder(context, context.getString(R.string.admob_native_keyboard))
                .forNativeAd { nativeAd: NativeAd? ->
                    isLoadingBanner = false
                    (lock as? NativeAd)?.destroy()
                    // The old ad is destroyed before the reference is replaced; a null lock, or
                    // one that is not a NativeAd, is skipped by the safe cast.
                    lock = nativeAd!!
                    // Uses the shared PreferenceStore, creating and publishing one from this
                    // context if none exists yet; the same pattern repeats for the timestamp and
                    // in the failure listener.
                    var preferenceStore = PreferenceStore.instance
                    if (preferenceStore == null) {
                        preferenceStore = PreferenceStore(context)
                        PreferenceStore.instance = preferenceStore
                    }
                    // false records that a banner has loaded; the failure path sets it back to
                    // true.
                    preferenceStore.saveBoolean("isBannerFirstAd", false)
                    var timeStore = PreferenceStore.instance
                    if (timeStore == null) {
                        timeStore = PreferenceStore(context)
                        PreferenceStore.instance = timeStore
                    }
                    // Wall-clock milliseconds of this ad's arrival, written asynchronously by
                    // apply().
                    timeStore.preferences.edit()
                        .putLong("keyboardBannerPreviousTime", System.currentTimeMillis())
                        .apply()
                    // All three views must be non-null on success; the placeholder text is hidden
                    // once the ad shows.
                    relativeContainer!!.visibility = View.VISIBLE
                    linearContainer!!.visibility = View.VISIBLE
                    textView!!.visibility = View.GONE

                    val inflater =
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val adView: AdmobBannerKeybaordBinding = AdmobBannerKeybaordBinding.inflate(inflater)

                    NativeAdHelper.populateCompactNativeAdView(nativeAd, adView)

                    // Add the NativeAdView to the linear container
                    linearContainer.removeAllViews()
                    // Clearing the container first keeps a single ad view in the strip when a
                    // later load succeeds.
                    linearContainer.addView(adView.adView as NativeAdView)
                }
                .withNativeAdOptions(
                    NativeAdOptions.Builder().setMediaAspectRatio(
                        NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE
                    )
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
                )
                .withAdListener(object : NativeAdEventListener(BannerFirstAdFlagAction(context)) {
                    // A failed load frees the next request, hides the empty strip as offline does,
                    // and marks the next input start for a new load.
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        super.onAdFailedToLoad(p0)
                        isLoadingBanner = false
                        relativeContainer?.visibility = View.GONE
                        var preferenceStore = PreferenceStore.instance
                        if (preferenceStore == null) {
                            preferenceStore = PreferenceStore(context)
                            PreferenceStore.instance = preferenceStore
                        }
                        preferenceStore.saveBoolean("isBannerFirstAd", true)
                    }
                })
                .build()

            // Requests exactly one ad; the forNativeAd block above runs when it arrives.
            adLoader!!.loadAds(AdRequest.Builder().build(), 1)
        }
    }
