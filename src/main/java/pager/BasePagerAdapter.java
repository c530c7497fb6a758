/*
 * Lets a ViewPager show pages that subclasses build as plain views: instantiateItem adds the view
 * from getPageView and returns that same view as the page key, so destroyItem can remove it and
 * isViewFromObject can match by identity.
 */
package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager adapter whose pages are ready-made views.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    public abstract View getPageView(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = getPageView(position);
        container.addView(page, 0);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
