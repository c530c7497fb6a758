/*
 * Records the given Boolean in the activity's isAppOpenShown, then posts a UI-thread attempt to
 * show the interstitial. The time, in epoch seconds, is logged only when show returns true.
 */
package app.conversation.listeners;

import app.core.AppLogger;
import app.ads.InterstitialAdManager;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeSplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SplashBooleanSetter extends Lambda<Unit> implements Function1<Object, Unit> {
    public final InnovativeSplashActivity activity;

    public SplashBooleanSetter(InnovativeSplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object obj) {
        // Unboxing a null argument would throw NullPointerException.
        boolean booleanValue = (Boolean) obj;
        final InnovativeSplashActivity activity = this.activity;
        activity.isAppOpenShown = booleanValue;
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The && short-circuits, so show is not called for a finishing activity. This
                // check does not look at isAppOpenShown.
                if (!activity.isFinishing() && InterstitialAdManager.show(activity)) {
                    AppLogger.logger.log("New App Open Flow  --- Splash Int shown   time= " + (System.currentTimeMillis() / 1000));
                }
            }
        });
        return Unit.INSTANCE;
    }
}
