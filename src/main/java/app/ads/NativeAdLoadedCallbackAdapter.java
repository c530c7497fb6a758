/*
 * Adapts one Function1 to two callback interfaces. A loaded native ad and a successful Task result
 * are each passed to onLoaded unchanged; only the native path logs.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadedCallbackAdapter implements NativeAd.OnNativeAdLoadedListener, OnSuccessListener<Object> {
    /**
     * Kept as a raw Function1 so it can accept either a NativeAd or an arbitrary task result. The
     * function must handle whichever type arrives on the path it is used for.
     */
    public final Function1 onLoaded;

    public NativeAdLoadedCallbackAdapter(Function1 onLoaded) {
        this.onLoaded = onLoaded;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        Function1 onLoaded = this.onLoaded;
        Intrinsics.checkNotNullParameter(onLoaded, "$onload");
        Intrinsics.checkNotNullParameter(ad, "p0");
        Log.d("Ads_", "Admob Native Ad is loaded ");
        onLoaded.invoke(ad);
    }

    @Override
    public final void onSuccess(Object result) {
        Function1 tmp0 = this.onLoaded;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(result);
    }
}
