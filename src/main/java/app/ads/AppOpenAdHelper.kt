/*
 * Starts a single app-open ad load from the splash screen, keeping the ad, its load callback, a
 * loading flag and a no-network callback in process-wide fields. Each call first checks for a
 * Wi-Fi, cellular or Ethernet transport and, if it finds none, runs the given callback instead of
 * loading.
 */
package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeSplashActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

object AppOpenAdHelper {

    @JvmField
    var appOpenAd: com.google.android.gms.ads.appopen.AppOpenAd? = null
    @JvmField
    var loadCallback: com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback? = null
    @JvmField
    var isLoading = false
    @JvmField
    var noNetworkCallback: (() -> Unit)? = null



    /** Loads the splash app-open ad once; without a network it calls the given callback instead. */
    fun loadAppOpenAd(splashActivity: InnovativeSplashActivity,onNetworkErrorCallback: () -> Unit
    ) {

        // Stored before the check, so the field holds the latest callback even when no load
        // follows.
        noNetworkCallback = onNetworkErrorCallback

        val connectivityManager =
            splashActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        // No active network gives null capabilities, so that case counts as offline.
        val hasCapability = capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
        if (!hasCapability) {
            noNetworkCallback?.invoke()
            return
        }
        // The offline callback above still runs while a load is pending; this guard only stops a
        // second request.
        if (isLoading) return

        isLoading = true

        Log.i("Ads_", "AppOpen Loading")
        // A fresh callback object is made for each load and kept in the field, so the !! below
        // cannot fail.
        loadCallback=FirstAppOpenLoadCallback()
        AppOpenAd.load(
            splashActivity,
            splashActivity.getString(R.string.admob_app_open_spalsh_first),
            AdRequest.Builder().build(),
            loadCallback!!
        )
    }
}
