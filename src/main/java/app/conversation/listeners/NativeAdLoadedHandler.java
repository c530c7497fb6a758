/*
 * Receives a loaded native ad and fills the views of the given banner holder through
 * NativeAdHelper. The holder's ad view then becomes the only child of the dictionary screen's ad
 * container.
 */
package app.conversation.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.adapters.NativeBannerBinding;
import app.ads.NativeAdHelper;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeDictionaryActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLoadedHandler extends Lambda implements Function1 {
    public final NativeBannerBinding adHolder;
    public final InnovativeDictionaryActivity activity;

    public NativeAdLoadedHandler(NativeBannerBinding adHolder, InnovativeDictionaryActivity activity) {
        super(1);
        this.adHolder = adHolder;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        NativeAd nativeAd = (NativeAd) o;
        NativeAdHelper.populateNativeAdView(nativeAd, (NativeBannerBinding) this.adHolder);
        // Clearing the container first keeps a single ad shown after repeated loads. It also
        // detaches the ad view if it is already there, since addView throws for a view that still
        // has a parent.
        this.activity.getBinding().adContainer.removeAllViews();
        this.activity.getBinding().adContainer.addView((NativeAdView) this.adHolder.nativeAdView);
        return Unit.INSTANCE;
    }
}
