/*
 * Used on the splash screen as a no-argument callback. It posts a UI-thread task that, unless the
 * activity is finishing or an app-open ad was already shown, sets InterstitialAdManager's
 * destination screen, context and show time, then shows the interstitial. Exceptions during that
 * setup or the show are caught and logged inside the runnable. Afterwards it logs the seconds
 * elapsed since the splash started.
 */
package app.conversation.listeners;

import app.core.AppLogger;
import app.ads.InterstitialAdManager;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeEnableAndSwitchKeyboardActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeSplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashInterstitialTimingAction extends Lambda<Unit> implements Function0<Unit> {
    public final InnovativeSplashActivity activity;

    public SplashInterstitialTimingAction(InnovativeSplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        final InnovativeSplashActivity activity = this.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The try covers the state checks, the static field writes and show, so a failure
                // in any of them is logged instead of escaping the UI-thread runnable.
                try {
                    if (!activity.isFinishing() && !activity.isAppOpenShown) {

                        InterstitialAdManager.className = InnovativeEnableAndSwitchKeyboardActivity.class;
                        InterstitialAdManager.classContext = activity;
                        // The show time is stored in whole seconds, as in the elapsed-time log
                        // below.
                        InterstitialAdManager.showTimeinMils = System.currentTimeMillis() / 1000;
                        InterstitialAdManager.show(activity);



                    }
                } catch (Exception e) {
                    // getMessage may be null, in which case null is passed to the logger.
                    AppLogger.logger.log(e.getMessage());
                }
            }
        });
        AppLogger.EventLogger eventLogger = AppLogger.logger;
        eventLogger.tag("splash_Int_load_in_time");
        // For example, a start of 50 s and a now of 53 s log 3. The value is computed right after
        // posting, before the runnable is sure to have run.
        eventLogger.log("Splash Interstitial Loaded Time Taken =" + ((System.currentTimeMillis() / 1000) - activity.startTimeSeconds) + "  sec");
        return Unit.INSTANCE;
    }
}
