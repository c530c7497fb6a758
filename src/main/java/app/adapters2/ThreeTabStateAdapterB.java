/*
 * Supplies three fragments to a ViewPager2. Position 1 gives ThemeGradientFragment, 2 gives
 * ThemePremiumFragment, and 0 or any other position gives ThemeSolidFragment. A fresh instance is
 * built on each createFragment() call, and FragmentStateAdapter keeps its state.
 */
package app.adapters2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.ThemeGradientFragment;
import app.ui.ThemePremiumFragment;
import app.ui.ThemeSolidFragment;

public final class ThreeTabStateAdapterB extends FragmentStateAdapter {

	public ThreeTabStateAdapterB(FragmentManager fragmentManager, androidx.lifecycle.Lifecycle lifecycle) {
		super(fragmentManager, lifecycle);
	}
	
	@Override
	public final int getItemCount() {
		return 3;
	}
	
	@Override
	public final Fragment createFragment(int position) {
		if (position != 1) {
			return position != 2 ? new ThemeSolidFragment() : new ThemePremiumFragment();
		}
		return new ThemeGradientFragment();
	}
}
