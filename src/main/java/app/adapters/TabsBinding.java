/*
 * Holds a tabbed screen's views: a ConstraintLayout root, a TabLayout, a MaterialToolbar and a
 * ViewPager2. The constructor only stores these four references and does not link the tabs to the
 * pager.
 */
package app.adapters;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class TabsBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    public TabsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TabLayout tabLayout,
                        @NonNull MaterialToolbar toolbar,
                        @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
