/*
 * Holds the main screen's views: a ConstraintLayout root, a BottomNavigationView, a
 * MaterialToolbar and a ViewPager2. The constructor only stores the four references as given and
 * does no lookup, so the caller must find each view in the inflated layout first.
 */
package app.adapters;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ViewPager2 viewPager;

    public MainActivityBinding(
             @NonNull ConstraintLayout rootView,
                                @NonNull BottomNavigationView bottomNavigation,
                             @NonNull MaterialToolbar toolbar,
                             @NonNull ViewPager2 viewPager) {

        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
