package app.ui;

import android.content.Intent;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.QiblaDirectionActivity;

/**
 * Opens QiblaDirectionActivity from the home fragment's InnovativeMainActivity. ShowQiblaAction
 * passes it to showAd. If myActivity is null, no Intent is built and the call ends with an
 * exception.
 */
public final class OpenQiblaAction extends wa.k_2 implements va.a_2 {
    public final HomeFragment fragment;

    public OpenQiblaAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public final Object j() {
        InnovativeMainActivity innovativeMainActivity = this.fragment.myActivity;
        if (innovativeMainActivity != null) {
            this.fragment.a0(new Intent(innovativeMainActivity, QiblaDirectionActivity.class));
            return la.m_2.a;
        }
        wa.j_2.k("myActivity");
        throw null;
    }
}
