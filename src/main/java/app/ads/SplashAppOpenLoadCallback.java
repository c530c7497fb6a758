/*
 * Load callback for an app open ad. Both outcomes reset AppOpenAdHelper.isLoading and then invoke
 * AppOpenAdHelper.noNetworkCallback if one is set. A success also stores the ad in
 * AppOpenAdHelper.appOpenAd, which AppOpenDismissCallback clears after the ad is shown or fails to
 * show.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        super.onAdFailedToLoad(p0);
        // isLoading is cleared before the callback runs, so a new load started from
        // noNetworkCallback is not blocked by this one.
        AppOpenAdHelper.isLoading = false;
        Function0<Unit> adCallback = AppOpenAdHelper.noNetworkCallback;
        if (adCallback != null) {
            adCallback.invoke();
        }
        Log.d("Ads_", "Failed to load App Open ad from Splash Class. Cause: " + p0.getCause());
        Log.d("Ads_", "Failed to load App Open ad from Splash Class. Message: " + p0.getMessage());
        Log.d("Ads_", "Failed to load App Open ad from Splash Class: " + p0);
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        super.onAdLoaded(ad);
        // The ad is stored first, so noNetworkCallback can already see it in appOpenAd.
        AppOpenAdHelper.appOpenAd = ad;
        AppOpenAdHelper.isLoading = false;
        Function0<Unit> adCallback = AppOpenAdHelper.noNetworkCallback;
        if (adCallback != null) {
            adCallback.invoke();
        }
        Log.i("Ads_", "Loaded App Open ad from Splash Class");
    }
}
