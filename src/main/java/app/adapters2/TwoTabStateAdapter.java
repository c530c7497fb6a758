/*
 * Supplies two fragments to a ViewPager2. Position 1 gives QiblaFragment, and 0 or any other
 * position gives QiblaCompassFragment. Each createFragment() call returns a new instance, and
 * FragmentStateAdapter manages its state.
 */
package app.adapters2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.QiblaCompassFragment;
import app.ui.QiblaFragment;

public final class TwoTabStateAdapter extends FragmentStateAdapter {

	public TwoTabStateAdapter(FragmentManager fragmentManager, androidx.lifecycle.Lifecycle lifecycle) {
		super(fragmentManager, lifecycle);
	}
	
	@Override
	public final int getItemCount() {
		return 2;
	}
	
	@Override
	public final Fragment createFragment(int position) {
		if (position != 1) {
			return new QiblaCompassFragment();
		}
		return new QiblaFragment();
	}
}
