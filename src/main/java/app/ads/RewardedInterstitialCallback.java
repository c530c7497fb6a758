/*
 * Handles the end of a shown rewarded interstitial. On dismissal or show failure, it runs
 * RewardedInterstitialManager's stored close callback and then asks the manager to load the next
 * ad with the context it was built with. The impression hook only defers to the base class.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedInterstitialCallback extends FullScreenContentCallback {
    public final Context appContext;

    public RewardedInterstitialCallback(Context context) {
        this.appContext = context;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        RewardedInterstitialAd rewardedAd = RewardedInterstitialManager.rewardedAd;
        Log.d("Ads_", "Admob Interstitial Closed.");
        Function0<Unit> onClosedCallback = RewardedInterstitialManager.onClosedCallback;
        if (onClosedCallback != null) {
            onClosedCallback.invoke();
        }
        // The reload goes through loadRewardedAd, so it is skipped while an ad is loading or
        // loaded, or when no premium-theme flag is true.
        RewardedInterstitialManager.loadRewardedAd(this.appContext);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        super.onAdFailedToShowFullScreenContent(adError);
        RewardedInterstitialAd rewardedAd = RewardedInterstitialManager.rewardedAd;
        Log.d("Ads_", "Admob Interstitial Failed to Show.");
        Function0<Unit> onClosedCallback = RewardedInterstitialManager.onClosedCallback;
        if (onClosedCallback != null) {
            onClosedCallback.invoke();
        }
        // A show failure takes the same path as dismissal, so the caller still continues.
        RewardedInterstitialManager.loadRewardedAd(this.appContext);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
