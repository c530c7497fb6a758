/*
 * Stands in wherever a ViewPager needs an OnPageChangeListener but the caller has nothing to do on
 * scroll, selection or state changes.
 */
package app.core;

import androidx.viewpager.widget.ViewPager;

// Page listener that ignores all page events.
public final class NoOpPageListener implements ViewPager.OnPageChangeListener {

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    public void onPageSelected(int position) {}

    public void onPageScrollStateChanged(int state) {}
}
