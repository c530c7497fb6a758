package app.ui;

import app.ads.InterstitialAdManager;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity;

/**
 * Hands OpenQiblaAction to InterstitialAdManager.showAd, so QiblaDirectionActivity opens only when
 * showAd runs that callback, not directly from here.
 */
public final class ShowQiblaAction extends wa.k_2 implements va.a_2 {
    public final HomeFragment fragment;

    public ShowQiblaAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public final Object j() {
        InnovativeMainActivity innovativeMainActivity = this.fragment.myActivity;
        if (innovativeMainActivity != null) {
            InterstitialAdManager.showAd(innovativeMainActivity, new OpenQiblaAction(this.fragment));
            return la.m_2.a;
        }
        wa.j_2.k("myActivity");
        throw null;
    }
}
