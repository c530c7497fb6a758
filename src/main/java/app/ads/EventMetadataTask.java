package app.ads;

import android.app.Activity;

import app.ui.TranslationFragment;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several callbacks; each method casts primary and secondary to different types,
 * so build it with the pair that method expects.
 */
public final class EventMetadataTask implements ConsentInformation.OnConsentInfoUpdateSuccessListener, OnFailureListener {
    public final Object primary;
    public final Object secondary;

    public EventMetadataTask(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Consent information is up to date: show the consent form if it is required; the listener
     * hears when it is dismissed, or at once when no form is needed.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        Activity activity = (Activity) this.primary;
        ConsentManager.OnConsentGatheringCompleteListener listener = (ConsentManager.OnConsentGatheringCompleteListener) this.secondary;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentInfoListenerAdapter(listener));
    }

    @Override
    public void onFailure(Exception exception) {
        // Hands the failed input back to the fragment.
        TranslationFragment fragment = (TranslationFragment) this.primary;
        String input = (String) this.secondary;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(input, "$input");
        Intrinsics.checkNotNullParameter(exception, "it");
        fragment.onTranslationFailed(input);
    }
}
