package app.adapters2;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.LiveThemeFragment;
import app.ui.SavedThemesFragment;

public final class TwoPageStateAdapter extends FragmentStateAdapter {
    public TwoPageStateAdapter(androidx.fragment.app.r_2 fragmentManager) {
        super(fragmentManager.v(), fragmentManager.p);
        wa.j_2.f(fragmentManager, "fragmentManager");
    }

    @Override
    public final int c() {
        return 2;
    }

    @Override
    public final Fragment q(int position) {
        if (position != 1) {
            return new LiveThemeFragment();
        }
        return new SavedThemesFragment();
    }
}
