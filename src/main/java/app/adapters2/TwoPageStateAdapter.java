/*
 * Supplies two pages to a ViewPager2, using the given activity's support FragmentManager and
 * Lifecycle. Position 1 gives SavedThemesFragment, and 0 or any other position gives
 * LiveThemeFragment. A null activity throws NullPointerException while the super() arguments are
 * evaluated.
 */
package app.adapters2;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.LiveThemeFragment;
import app.ui.SavedThemesFragment;

public final class TwoPageStateAdapter extends FragmentStateAdapter {
    public TwoPageStateAdapter(androidx.fragment.app.FragmentActivity fragmentManager) {
        super(fragmentManager.getSupportFragmentManager(), fragmentManager.getLifecycle());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        if (position != 1) {
            return new LiveThemeFragment();
        }
        return new SavedThemesFragment();
    }
}
