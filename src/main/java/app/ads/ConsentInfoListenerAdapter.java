package app.ads;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes formError on unchanged; the null check fails at call time if the listener was null.
 */
public final class ConsentInfoListenerAdapter implements b8.b_2 {
    public final ConsentManager.OnConsentGatheringCompleteListener listener;

    public ConsentInfoListenerAdapter(ConsentManager.OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        this.listener = onConsentGatheringCompleteListener;
    }

    @Override
    public final void a(b8.f_2 formError) {
        ConsentManager.OnConsentGatheringCompleteListener onConsentGatheringCompleteListener = this.listener;
        Intrinsics.checkNotNullParameter(onConsentGatheringCompleteListener, "$onConsentGatheringCompleteListener");
        onConsentGatheringCompleteListener.onConsentGatheringComplete(formError);
    }
}
