/*
 * Kotlin Function0 that starts QiblaDirectionActivity from HomeFragment. The Intent's context is
 * the fragment's myActivity field, not requireContext(). ShowQiblaAction passes it to
 * InterstitialAdManager.showAd as the action to run.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.QiblaDirectionActivity;

public final class OpenQiblaAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public OpenQiblaAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        // Read directly from HomeFragment. A null value means the fragment has not set it yet.
        InnovativeMainActivity innovativeMainActivity = this.fragment.myActivity;
        if (innovativeMainActivity != null) {
            this.fragment.startActivity(new Intent(innovativeMainActivity, QiblaDirectionActivity.class));
            return Unit.INSTANCE;
        }
        // Reached only when myActivity is null; it throws UninitializedPropertyAccessException,
        // and the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("myActivity");
        throw null;
    }
}
