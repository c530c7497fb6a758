/*
 * Gathers user consent through Google's User Messaging Platform. requestConsent builds request
 * parameters and asks the stored ConsentInformation to update. On success, EventMetadataTask loads
 * and shows the form if one is required, and ConsentInfoListenerAdapter reports its dismissal to
 * the listener. On failure, a CallbackDispatcher built with 1 and the same listener receives the
 * error.
 */
package app.ads;

import android.app.Activity;

import app.ads.splash.CallbackDispatcher;

import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass;
import com.melnodor.urdu.english.keyboard.R;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentManager {
    /**
     * Marked volatile so that a write by one thread is visible to other threads that read it.
     */
    public static volatile ConsentManager instance;
    public static final ConsentLock lock = new ConsentLock();
    public final ConsentInformation consentInformation;

    /**
     * The ConsentInformation is fetched once from the application and reused by every
     * requestConsent call.
     */
    public ConsentManager(ApplicationInnovativeClass applicationInnovativeClass) {
        ConsentInformation information = UserMessagingPlatform.getConsentInformation(applicationInnovativeClass);
        Intrinsics.checkNotNullExpressionValue(information, "getConsentInformation(context)");
        this.consentInformation = information;
    }

    /**
     * The single callback for the end of consent gathering, reached through either the
     * form-dismissal path or the failure path.
     */
    public interface OnConsentGatheringCompleteListener {
        void onConsentGatheringComplete(FormError formError);
    }

    public static final class ConsentLock {
    }

    public final void requestConsent(Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(activity);
        // The debug settings register a hashed test device id, which only changes behaviour on a
        // device whose hash matches.
        debugSettingsBuilder.addTestDeviceHashedId("ABCDEF012345");
        ConsentDebugSettings debugSettings = debugSettingsBuilder.build();
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        paramsBuilder.setConsentDebugSettings(debugSettings);
        paramsBuilder.setAdMobAppId(activity.getResources().getString(R.string.admob_app_id));
        // Marks the user as not under the age of consent for this request.
        paramsBuilder.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters params = paramsBuilder.build();
        ConsentInformation information = this.consentInformation;
        // EventMetadataTask stores the activity and the listener as plain Object fields and casts
        // them back in onConsentInfoUpdateSuccess, so the argument order matters.
        EventMetadataTask eventMetadataTask = new EventMetadataTask(activity, onConsentGatheringCompleteListener);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(1, onConsentGatheringCompleteListener);
        // The answer comes later on the main thread, so this method returns before the listener is
        // called.
        information.requestConsentInfoUpdate(activity, params, eventMetadataTask, callbackDispatcher);
    }
}
