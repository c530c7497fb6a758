/*
 * Callback for a loaded native ad: it fills the supplied ad view binding with the ad and puts that
 * view into the home screen's ad container, replacing what was there.
 */
package app.ui;

import android.view.ViewGroup;

import app.adapters.FragmentHomeBinding;
import app.adapters.NativeAdViewBinding;
import app.ads.NativeAdHelper;
import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NativeAdLoadedCallback extends Lambda<Unit> implements Function1<NativeAd, Unit> {

    public final HomeFragment owner;
    public final NativeAdViewBinding adLayout;

    public NativeAdLoadedCallback(HomeFragment owner, NativeAdViewBinding adLayout) {
        super(1);
        this.owner = owner;
        this.adLayout = adLayout;
    }

    @Override
    public Unit invoke(NativeAd ad) {
        FragmentHomeBinding binding = owner.getBinding();
        // When the fragment has no binding or no ad layout was given, the ad is not shown and the
        // method just returns Unit.
        if (binding != null) {
            NativeAdViewBinding adViewBinding = adLayout;
            if (adViewBinding != null) {
                NativeAdHelper.populateUnifiedNativeAdView(ad, adViewBinding);
                FragmentHomeBinding binding2 = owner.getBinding();
                ViewGroup container = binding2.crdADContainer;
                // Clearing first leaves exactly one child in the container, the new ad view.
                container.removeAllViews();
                container.addView(adViewBinding.adView);
            }
        }
        return Unit.INSTANCE;
    }


}
