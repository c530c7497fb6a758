/*
 * Interstitial load callback that records its outcome in InterstitialAdManager's static fields. A
 * load stores the ad and sets loaded and useDelayedShow to true, while a failure sets both to
 * false. Either way, loading returns to false. It matches NormalInterstitialLoadCallback except
 * for its log text.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageInterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        StringBuilder sb = new StringBuilder("Admob Interstitial Failed to Load    Language  .");
        sb.append(loadAdError.getMessage());
        Log.d("Ads_", sb.toString());
        // interstitialAd keeps any earlier value on failure, so the loaded flag, not a null check,
        // tells whether this load succeeded.
        InterstitialAdManager.loaded = false;
        InterstitialAdManager.useDelayedShow = false;
        InterstitialAdManager.loading = false;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        InterstitialAdManager.interstitialAd = interstitialAd;
        Log.d("Ads_", "Admob Insterstitial Loaded       Language  .");
        InterstitialAdManager.loaded = true;
        InterstitialAdManager.useDelayedShow = true;
        InterstitialAdManager.loading = false;
    }
}
