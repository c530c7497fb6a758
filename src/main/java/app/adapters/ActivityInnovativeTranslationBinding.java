/*
 * Exposes the BottomNavigationView, MaterialToolbar and ViewPager2 of
 * activity_innovative_translation under a ConstraintLayout root. inflate produces the tree,
 * optionally adds it to a parent, and hands it to bind. bind finds the three children by id and
 * stops at the first missing one with a NullPointerException naming it; otherwise it builds the
 * binding. R is always written with its full package because this file does not import it.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of layout activity_innovative_translation.
 */
public final class ActivityInnovativeTranslationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Public, so it can be called directly with any views; only bind ensures they are found under
     * one root.
     */
    public ActivityInnovativeTranslationBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigationView, @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInnovativeTranslationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInnovativeTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView dereferences it
        // without a check.
        View root = inflater.inflate(com.melnodor.urdu.english.keyboard.R.layout.activity_innovative_translation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInnovativeTranslationBinding bind(@NonNull View rootView) {
        int id;
        // A break from any step skips the return and lands on the throw, with id naming the failed
        // lookup.
        missingId: {
            id = com.melnodor.urdu.english.keyboard.R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = com.melnodor.urdu.english.keyboard.R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = com.melnodor.urdu.english.keyboard.R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a ConstraintLayout; anything else
            // throws ClassCastException.
            return new ActivityInnovativeTranslationBinding((ConstraintLayout) rootView, bottomNavigationView, toolbar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
