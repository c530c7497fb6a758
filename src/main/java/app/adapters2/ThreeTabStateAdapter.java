package app.adapters2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.y_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragments.HomeFragment;
import app.ui.HomeSettingFragment;
import app.ui.HomeTranslationFragment;

public final class ThreeTabStateAdapter extends FragmentStateAdapter {
   
   public ThreeTabStateAdapter(y_2 fragmentManager, androidx.lifecycle.o_2 lifecycle) {
		super(fragmentManager, lifecycle);
	}
	
	@Override
	public final int c() {
		return 3;
	}
	
	@Override
	public final Fragment q(int position) {
		if (position != 1) {
			return position != 2 ? new HomeFragment() : new HomeSettingFragment();
		}
		return new HomeTranslationFragment();
	}
}
