/*
 * Supplies three fragments to a ViewPager2. Position 1 gives HomeTranslationFragment, 2 gives
 * HomeSettingFragment, and 0 or any other position gives HomeFragment. Each createFragment() call
 * builds a new instance, and FragmentStateAdapter handles saving and restoring it.
 */
package app.adapters2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.HomeFragment;
import app.ui.HomeSettingFragment;
import app.ui.HomeTranslationFragment;

public final class ThreeTabStateAdapter extends FragmentStateAdapter {
   
   public ThreeTabStateAdapter(FragmentManager fragmentManager, androidx.lifecycle.Lifecycle lifecycle) {
		super(fragmentManager, lifecycle);
	}
	
	@Override
	public final int getItemCount() {
		return 3;
	}
	
	@Override
	public final Fragment createFragment(int position) {
		if (position != 1) {
			return position != 2 ? new HomeFragment() : new HomeSettingFragment();
		}
		return new HomeTranslationFragment();
	}
}
