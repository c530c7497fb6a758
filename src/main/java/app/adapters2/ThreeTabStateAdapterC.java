/*
 * Supplies three fragments to a ViewPager2. Position 1 gives HistoryFragment, 2 gives
 * FavoriteFragment, and 0 or any other position gives TranslationFragment. Each call builds a new
 * instance, and FragmentStateAdapter manages saving and restoring state.
 */
package app.adapters2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.FavoriteFragment;
import app.ui.HistoryFragment;
import app.ui.TranslationFragment;

public final class ThreeTabStateAdapterC extends FragmentStateAdapter {
	
	public ThreeTabStateAdapterC(FragmentManager fragmentManager, androidx.lifecycle.Lifecycle lifecycle) {
		super(fragmentManager, lifecycle);
	}
	
	@Override
	public final int getItemCount() {
		return 3;
	}
	
	@Override
	public final Fragment createFragment(int position) {
		if (position != 1) {
			return position != 2 ? new TranslationFragment() : new FavoriteFragment();
		}
		return new HistoryFragment();
	}
}
