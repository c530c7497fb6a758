/*
 * Bridges the consent form's dismissal callback to ConsentManager's own listener, passing the
 * FormError straight through. EventMetadataTask creates it once a consent information update
 * succeeds.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentInfoListenerAdapter implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager.OnConsentGatheringCompleteListener listener;

    public ConsentInfoListenerAdapter(ConsentManager.OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        this.listener = onConsentGatheringCompleteListener;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // The error is forwarded unchanged, so the listener must handle both an error object and
        // null.
        ConsentManager.OnConsentGatheringCompleteListener onConsentGatheringCompleteListener = this.listener;
        Intrinsics.checkNotNullParameter(onConsentGatheringCompleteListener, "$onConsentGatheringCompleteListener");
        onConsentGatheringCompleteListener.onConsentGatheringComplete(formError);
    }
}
