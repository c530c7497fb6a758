/*
 * Handles the end of a shown interstitial, whether it was dismissed or failed to show, in the same
 * way. It runs InterstitialAdManager's stored close callback, then starts loading the next
 * interstitial with the context it was built with. Results of that load go to
 * NormalInterstitialLoadCallback.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.melnodor.urdu.english.keyboard.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final Context appContext;

    public InterstitialAdCallback(Context context) {
        this.appContext = context;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        Log.d("Ads_", "Admob Interstitial Closed.");
        // The caller's continuation runs before the reload is requested. The callback stays stored
        // in the manager, so a later show that does not go through showAd would run it again.
        Function0<Unit> onClosedCallback = InterstitialAdManager.onClosedCallback;
        if (onClosedCallback != null) {
            onClosedCallback.invoke();
        }
        Context context = this.appContext;
        Intrinsics.checkNotNullParameter(context, "context");
        // This is the same guard as InterstitialAdManager.loadAd. Setting loading before the
        // request stops a second close or a concurrent loadAd from starting a duplicate. show()
        // already cleared both flags, so this normally proceeds.
        if (!InterstitialAdManager.loaded && !InterstitialAdManager.loading) {
            InterstitialAdManager.loading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
            InterstitialAd.load(context, context.getString(R.string.interstitial), adRequest, new NormalInterstitialLoadCallback());
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        super.onAdFailedToShowFullScreenContent(adError);
        Log.d("Ads_", "Admob Interstitial Failed to Show.");
        // A failed show is treated like a close, so the caller's flow continues instead of waiting
        // on an ad that never appeared.
        Function0<Unit> onClosedCallback = InterstitialAdManager.onClosedCallback;
        if (onClosedCallback != null) {
            onClosedCallback.invoke();
        }
        Context context = this.appContext;
        Intrinsics.checkNotNullParameter(context, "context");
        if (!InterstitialAdManager.loaded && !InterstitialAdManager.loading) {
            InterstitialAdManager.loading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
            InterstitialAd.load(context, context.getString(R.string.interstitial), adRequest, new NormalInterstitialLoadCallback());
        }
    }

}
