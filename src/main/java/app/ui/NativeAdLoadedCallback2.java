/*
 * Runs when a native ad has loaded for the home translation screen and places the ad in that
 * screen's ad container. A late callback is dropped if the fragment has lost its binding, is no
 * longer added, or was given no ad layout binding. Otherwise NativeAdHelper fills the ad layout
 * from the ad, and that layout replaces whatever the container held.
 */
package app.ui;

import android.view.ViewGroup;

import app.adapters.FragmentHomeTranslationBinding;
import app.adapters.NativeAdViewBinding;
import app.ads.NativeAdHelper;
import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NativeAdLoadedCallback2
    extends Lambda<Unit>
    implements Function1<NativeAd, Unit> {

    public final HomeTranslationFragment fragment;
    public final NativeAdViewBinding adContainerBinding;

    @Override
    public final Unit invoke(NativeAd ad) {
        onAdLoaded(ad);
        return Unit.INSTANCE;
    }

    public final void onAdLoaded(NativeAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // Each guard is needed because the ad can arrive after the fragment's view has been
        // destroyed or detached.
        if (this.fragment.binding == null
            || !this.fragment.isAdded()
            || this.adContainerBinding == null) {
            return;
        }

        NativeAdHelper.populateUnifiedNativeAdView(ad, this.adContainerBinding);

        FragmentHomeTranslationBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);

        // A null container is skipped without error, after the ad layout has already been
        // populated.
        ViewGroup adContainer = binding.crdADContainer;
        if (adContainer != null) {
            // Clearing the container first leaves exactly one ad view in it, even if this callback
            // runs more than once.
            adContainer.removeAllViews();
            adContainer.addView(this.adContainerBinding.adView);
        }
    }

    public NativeAdLoadedCallback2(HomeTranslationFragment fragment, NativeAdViewBinding adContainerBinding) {
        super(1);
        this.fragment = fragment;
        this.adContainerBinding = adContainerBinding;
    }
}
