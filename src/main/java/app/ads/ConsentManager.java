package app.ads;

import android.app.Activity;

import app.ads.splash.CallbackDispatcher;

import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass;
import com.melnodor.urdu.english.keyboard.R;

import f6.j1_2;
import f6.n1_2;
import f6.o1_2;
import f6.w_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the consent information for the application; instance and lock back a single shared
 * manager.
 */
public final class ConsentManager {
    public static volatile ConsentManager instance;
    public static final ConsentLock lock = new ConsentLock();
    public final j1_2 consentInformation;

    public ConsentManager(ApplicationInnovativeClass applicationInnovativeClass) {
        j1_2 information = w_2.a(applicationInnovativeClass).b();
        Intrinsics.checkNotNullExpressionValue(information, "getConsentInformation(context)");
        this.consentInformation = information;
    }

    public interface OnConsentGatheringCompleteListener {
        void onConsentGatheringComplete(b8.f_2 formError);
    }

    public static final class ConsentLock {
    }

    public final void requestConsent(Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        b8.a_2.a_3 debugSettingsBuilder = new b8.a_2.a_3(activity);
        debugSettingsBuilder.a.add("ABCDEF012345");
        b8.a_2 debugSettings = debugSettingsBuilder.a();
        b8.e_2.a_2 paramsBuilder = new b8.e_2.a_2();
        paramsBuilder.c = debugSettings;
        paramsBuilder.b = activity.getResources().getString(R.string.admob_app_id);
        paramsBuilder.a = false;
        b8.e_2 params = new b8.e_2(paramsBuilder);
        j1_2 information = this.consentInformation;
        // The task gets the activity and the listener, and the dispatcher gets the listener with
        // code 1; both go into the request.
        EventMetadataTask eventMetadataTask = new EventMetadataTask(activity, onConsentGatheringCompleteListener);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(1, onConsentGatheringCompleteListener);
        // d is set under information.c before the request is queued.
        synchronized (information.c) {
            information.d = true;
        }
        o1_2 requester = information.b;
        n1_2 requestTask = new n1_2(requester, activity, params, eventMetadataTask, callbackDispatcher);
        // The request runs on requester.c, so this method returns before the listener is called.
        requester.c.execute(requestTask);
    }
}
