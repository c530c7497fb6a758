package app.ui;

import android.content.Intent;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.LiveThemeActivity;

/**
 * Starts LiveThemeActivity from the home fragment, with V() as the Intent's context.
 */
public final class OpenLiveThemeAction extends wa.k_2 implements va.a_2 {
    public final HomeFragment fragment;

    public OpenLiveThemeAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public final Object j() {
        this.fragment.a0(new Intent(this.fragment.V(), LiveThemeActivity.class));
        return la.m_2.a;
    }
}
