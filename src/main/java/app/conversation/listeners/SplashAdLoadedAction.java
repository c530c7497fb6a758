package app.conversation.listeners;

import app.core.AppLogger;
import app.ads.DispatchingCallback;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeSplashActivity;
import core.Unit;
import functions.AdCallback;
import runtime.KotlinLambda;

/**
 * Runs when the splash ad has loaded. On the UI thread it shows the app-open ad, unless the splash
 * is finishing or an app-open ad was already shown.
 */
public final class SplashAdLoadedAction extends KotlinLambda implements AdCallback {
    public final InnovativeSplashActivity activity;

    public SplashAdLoadedAction(InnovativeSplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        final InnovativeSplashActivity activity = this.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (!activity.isFinishing() && !activity.isAppOpenShown) {
                    AdmobAdParentKt.isOpen = false;
                    try {
                        AdmobAdParentKt.appOpenAdManager.show(activity, new DispatchingCallback(8));
                        // The flag is set only after show() returns without throwing, so a failed
                        // show leaves room for a later attempt.
                        activity.isAppOpenShown = true;
                    } catch (Exception e) {
                        AppLogger.logger.log(e.getMessage());
                    }
                }
            }
        });
        AppLogger.EventLogger eventLogger = AppLogger.logger;
        eventLogger.tag("splash_Int_load_in_time");
        // Logged at once, not after display. The value is in whole seconds, e.g. 1005 - 1000 = 5
        // sec.
        eventLogger.log("Splash Interstitial Loaded Time Taken =" + ((System.currentTimeMillis() / 1000) - activity.startTimeSeconds) + "  sec");
        return Unit.INSTANCE;
    }
}
