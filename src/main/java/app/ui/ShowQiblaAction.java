/*
 * Kotlin Function0 that HomeFragment runs to reach the qibla screen through an ad. It hands the
 * fragment's activity and a new OpenQiblaAction to InterstitialAdManager.showAd, and the actual
 * navigation is left to that action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.ads.InterstitialAdManager;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity;

public final class ShowQiblaAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public ShowQiblaAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        // Throws UninitializedPropertyAccessException below when the fragment's myActivity is
        // still null.
        InnovativeMainActivity innovativeMainActivity = this.fragment.myActivity;
        if (innovativeMainActivity != null) {
            // A new OpenQiblaAction is built on each invoke and holds the same fragment.
            InterstitialAdManager.showAd(innovativeMainActivity, new OpenQiblaAction(this.fragment));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("myActivity");
        throw null;
    }
}
