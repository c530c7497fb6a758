/*
 * Tracks the foreground activity through activity lifecycle callbacks and, on an ON_START
 * lifecycle event, tries to show an app-open ad unless that activity is SplashActivity or
 * AdActivity. showAdIfAvailable presents the held ad through AdPresenter when one is present and
 * still fresh; otherwise it calls loadAd instead. onActivityStarted fills currentActivity and
 * myApplication, and loadAd reads myApplication, so an activity must have started before any load.
 * isShowingAd is static, so every instance shares it.
 */
package com.welnofen.urdu.english;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.welnofen.urdu.english.view_pro.activities.SplashActivity;
import com.melnodor.urdu.english.keyboard.R;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.k_2;

import java.util.Date;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Replaced with a new AdLoadCallback on each loadAd call that gets past the availability
     * check.
     */
    private com.google.android.gms.ads.u.a.a_2 loadCallback;
    private ApplicationClass myApplication;
    /**
     * Held ad; null means nothing to show. The b() override of the content callback sets it back
     * to null.
     */
    private com.google.android.gms.ads.u.a appOpenAd = null;
    private Activity currentActivity;
    /**
     * Epoch milliseconds, compared against new Date().getTime().
     */
    private long loadTime = 0;
    /**
     * Set true in the callback's e() and false in its b(), so a start event during display does
     * not stack a second ad.
     */
    private static boolean isShowingAd = false;
    public static final Companion Companion = new Companion();

    private final com.google.android.gms.ads.f_2 createAdRequest() {
        com.google.android.gms.ads.f_2 request = new com.google.android.gms.ads.f_2.a().c();
        return request;
    }

    /**
     * Converts hours to milliseconds and compares the elapsed time strictly: 4 hours gives 4 *
     * 3600000 = 14,400,000 ms.
     */
    private final boolean wasLoadTimeLessThanNHoursAgo(long hours) {
        return new Date().getTime() - this.loadTime < hours * 3600000;
    }

    public final void loadAd() {
        // Skips the request while a fresh ad is already held, so repeated starts do not queue
        // duplicate loads.
        if (isAdAvailable()) {
            return;
        }
        com.google.android.gms.ads.f_2 createAdRequest = createAdRequest();
        this.loadCallback = new AdLoadCallback();
        ApplicationClass applicationClass = this.myApplication;
        // The ad unit id comes from a string resource. myApplication must already be set by
        // onActivityStarted.
        com.google.android.gms.ads.u.a.a(applicationClass, applicationClass.getApplicationContext().getString(R.string.app_open_ad), createAdRequest, 1, this.loadCallback);
    }

    public final boolean isAdAvailable() {
        // An ad counts as usable only while it exists and is under 4 hours old.
        return this.appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        Activity activity = this.currentActivity;
        if (activity != null) {
            // The class comparisons are exact, so subclasses of these two activities are not
            // excluded.
            if (activity.getClass() != SplashActivity.class) {
                Activity activity2 = this.currentActivity;
                if (activity2.getClass() != AdActivity.class) {
                    showAdIfAvailable();
                }
            }
        }
    }

    public final void showAdIfAvailable() {
        // When no ad can be shown, a load is started so a later start event has one ready.
        if (isShowingAd || !isAdAvailable()) {
            Log.d("Ads_", "Can not show ad.");
            loadAd();
            return;
        }
        k_2 fullScreenContentCallback = new k_2() {
            @Override
            public void b() {
                // Dropping the shown ad, clearing the flag and reloading leaves the next start
                // event an ad to show.
                AppOpenManager.this.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                AppOpenManager.this.loadAd();
            }

            @Override
            public void c(com.google.android.gms.ads.a adError) {
            }

            @Override
            public void e() {
                AppOpenManager.isShowingAd = true;
            }
        };
        com.google.android.gms.ads.u.a ad = this.appOpenAd;
        if (ad != null) {
            AdPresenter.showAd(ad, this.currentActivity, fullScreenContentCallback);
        }
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even one not in front. Until the next start
        // or resume, onStart does nothing.
        this.currentActivity = null;
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
        // The cast needs the app's Application to be ApplicationClass, or it throws
        // ClassCastException.
        this.myApplication = (ApplicationClass) activity.getApplication();
    }

    public void onActivityStopped(Activity activity) {
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final class AdLoadCallback extends com.google.android.gms.ads.u.a.a_2 {
        AdLoadCallback() {
        }
    }
}
