/*
 * Holds the history layout's views: a ConstraintLayout root, a second ConstraintLayout, an
 * ImageView and a RecyclerView. The caller looks each one up and passes it to the public
 * constructor. No null check happens here, so the @NonNull marks are a contract the caller must
 * keep.
 */
package app.adapters;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout fragmentinnohistory.
 */
public final class FragmentinnohistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clNoHistory;

    @NonNull
    public final ImageView imgNoHistory;

    @NonNull
    public final RecyclerView rcvHistory;

    /**
     * rootView and clNoHistory share a type, so swapping them compiles but makes getRoot return
     * the wrong layout.
     */
    public FragmentinnohistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clNoHistory, @NonNull ImageView imgNoHistory, @NonNull RecyclerView rcvHistory) {
        this.rootView = rootView;
        this.clNoHistory = clNoHistory;
        this.imgNoHistory = imgNoHistory;
        this.rcvHistory = rcvHistory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
