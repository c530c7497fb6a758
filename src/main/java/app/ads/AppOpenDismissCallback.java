/*
 * Handles the full-screen events of an app open ad. A dismissal clears the shared
 * AppOpenAdHelper.appOpenAd, logs, and calls onDismissed with true. A failure to show does the
 * same with false. The showed event does nothing.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenDismissCallback extends FullScreenContentCallback {
    /**
     * Receives true after the user dismissed the ad and false after it failed to show.
     */
    public final Function1<Boolean, Unit> onDismissed;

    public AppOpenDismissCallback(Function1<? super Boolean, Unit> onDismissed) {
        this.onDismissed = (Function1<Boolean, Unit>) onDismissed;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The ad is cleared before the callback runs, so code reached from onDismissed already
        // sees no stored ad.
        AppOpenAdHelper.appOpenAd = null;
        Log.i("Ads_", "Show App Open From Application Class");
        this.onDismissed.invoke(true);
    }

    /**
     * A failure to show clears appOpenAd and calls onDismissed with false, so the splash goes on.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        AppOpenAdHelper.appOpenAd = null;
        this.onDismissed.invoke(false);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
