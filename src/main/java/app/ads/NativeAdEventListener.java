/*
 * Ad listener that runs a click action and logs load failures. Its only constructor takes a
 * BannerFirstAdFlagAction, so each click sets the banner-first preference and clears
 * BannerAdManager.lock.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs onClick on every click; a failed load is logged, and subclasses may add to that.
 */
public class NativeAdEventListener extends AdListener {
    /**
     * Held as a Function0, so invoke() runs the action and its Unit result is ignored.
     */
    public final Function0<Unit> onClick;

    public NativeAdEventListener(BannerFirstAdFlagAction bannerFirstAdFlagAction) {
        this.onClick = bannerFirstAdFlagAction;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.onClick.invoke();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        super.onAdFailedToLoad(p0);
        StringBuilder sb = new StringBuilder("Admob Native Ad Failed to Loaded error =");
        sb.append(p0);
        Log.d("Ads_", sb.toString());
    }
}
