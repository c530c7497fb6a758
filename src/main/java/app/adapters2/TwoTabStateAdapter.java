package app.adapters2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.y_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.QiblaCompassFragment;
import app.ui.QiblaFragment;

public final class TwoTabStateAdapter extends FragmentStateAdapter {

	public TwoTabStateAdapter(y_2 fragmentManager, androidx.lifecycle.o_2 lifecycle) {
		super(fragmentManager, lifecycle);
	}
	
	@Override
	public final int c() {
		return 2;
	}
	
	@Override
	public final Fragment q(int position) {
		if (position != 1) {
			return new QiblaCompassFragment();
		}
		return new QiblaFragment();
	}
}
