/*
 * Used on the splash screen as a no-argument callback. It posts a UI-thread task that shows the
 * interstitial, unless the activity is finishing or an app-open ad was already shown. Before
 * calling show, it sets InterstitialAdManager's static fields for the destination screen, the
 * context and the show time. It then logs the seconds that have passed since the splash started.
 */
package app.conversation.listeners;

import app.core.AppLogger;
import app.ads.InterstitialAdManager;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeEnableAndSwitchKeyboardActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeSplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashAdLoadedTimer extends Lambda<Unit> implements Function0<Unit> {
    public final InnovativeSplashActivity activity;

    public SplashAdLoadedTimer(InnovativeSplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        final InnovativeSplashActivity activity = this.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (!activity.isFinishing() && !activity.isAppOpenShown) {

                    // These static fields are assigned before show is called. The destination
                    // class is the keyboard enable-and-switch screen.
                    InterstitialAdManager.className = InnovativeEnableAndSwitchKeyboardActivity.class;
                    InterstitialAdManager.classContext = activity;
                    // The show time is in whole seconds since the epoch, not milliseconds.
                    InterstitialAdManager.showTimeinMils = System.currentTimeMillis() / 1000;
                    InterstitialAdManager.show(activity);



                }
            }
        });
        AppLogger.EventLogger eventLogger = AppLogger.logger;
        eventLogger.tag("splash_Int_load_in_time");
        // Computed on the calling thread right after posting, so it measures the time to load, not
        // the time to display.
        eventLogger.log("Splash Interstitial Loaded Time Taken =" + ((System.currentTimeMillis() / 1000) - activity.startTimeSeconds) + "  sec");
        return Unit.INSTANCE;
    }
}
