/*
 * Interstitial load callback whose outcome lives in InterstitialAdManager's static fields. A
 * success stores the ad and sets loaded and useDelayedShow, and a failure clears both flags. Apart
 * from its log text, it behaves the same as LanguageInterstitialLoadCallback.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * loading is reset on both outcomes, so a later loadAd can request again.
 */
public final class NormalInterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        StringBuilder sb = new StringBuilder("Admob Interstitial Failed to Load Normal.");
        sb.append(loadAdError.getMessage());
        Log.d("Ads_", sb.toString());
        // A failure leaves interstitialAd holding whatever it had before, so loaded is the flag
        // that says an ad from this request is available.
        InterstitialAdManager.loaded = false;
        InterstitialAdManager.useDelayedShow = false;
        InterstitialAdManager.loading = false;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        // The ad is stored before loaded becomes true, so a reader on this thread that sees loaded
        // as true also finds the ad.
        InterstitialAdManager.interstitialAd = interstitialAd;
        Log.d("Ads_", "Admob Insterstitial Loaded Normal.");
        InterstitialAdManager.loaded = true;
        InterstitialAdManager.useDelayedShow = true;
        InterstitialAdManager.loading = false;
    }
}
