/*
 * Used on the splash screen as a no-argument callback. It posts the app-open ad display to the UI
 * thread, then logs how many seconds have passed since the splash started. The ad is shown only
 * while the activity is not finishing and no app-open ad has been shown. isAppOpenShown is set
 * only after show returns, so a failed show leaves a later attempt possible. Exceptions from show
 * are logged, not thrown.
 */
package app.conversation.listeners;

import app.core.AppLogger;
import app.ads.AppOpenAdHelper;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeSplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashAdLoadedAction extends Lambda<Unit> implements Function0<Unit> {
    public final InnovativeSplashActivity activity;

    public SplashAdLoadedAction(InnovativeSplashActivity activity) {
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
                    try {
                        AppOpenAdHelper.appOpenAd.show(activity);
                        activity.isAppOpenShown = true;
                    } catch (Exception e) {
                        AppLogger.logger.log(e.getMessage());
                    }
                }
            }
        });
        AppLogger.EventLogger eventLogger = AppLogger.logger;
        eventLogger.tag("splash_Int_load_in_time");
        // Whole seconds, by integer division: a start of 100 s and a now of 107 s log 7. The log
        // is written as soon as the runnable is posted, possibly before it has run.
        eventLogger.log("Splash Interstitial Loaded Time Taken =" + ((System.currentTimeMillis() / 1000) - activity.startTimeSeconds) + "  sec");
        return Unit.INSTANCE;
    }
}
