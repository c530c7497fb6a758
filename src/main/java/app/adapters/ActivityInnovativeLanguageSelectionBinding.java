/*
 * Binds a ConstraintLayout-rooted layout that holds a RecyclerView and a MaterialToolbar. inflate
 * creates activity_innovative_language_selection and passes it to bind. bind looks up both
 * children by id and throws with the missing id's name if either is absent. R is referenced by its
 * full package name throughout because it is not imported.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of layout activity_innovative_language_selection.
 */
public final class ActivityInnovativeLanguageSelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Public, so a binding can also be assembled from views found elsewhere, bypassing bind's
     * checks.
     */
    public ActivityInnovativeLanguageSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInnovativeLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInnovativeLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so attachToParent decides whether addView
        // runs; passing true needs a non-null parent.
        View root = inflater.inflate(com.melnodor.urdu.english.keyboard.R.layout.activity_innovative_language_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInnovativeLanguageSelectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // recyclerView is checked before toolbar, so when both are absent the exception names
            // recyclerView.
            id = com.melnodor.urdu.english.keyboard.R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.melnodor.urdu.english.keyboard.R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the root is not a ConstraintLayout.
            return new ActivityInnovativeLanguageSelectionBinding((ConstraintLayout) rootView, recyclerView, toolbar);
        }
        // id still holds the lookup that returned null, and it is turned into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
