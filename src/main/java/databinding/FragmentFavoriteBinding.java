/*
 * Holds the already inflated views of the favourites screen so a fragment can reach the list in
 * rcvFavorite, the empty-state group clNoFavrite and its image without looking them up again; the
 * constructor only stores them.
 */
package databinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout fragmentinnofavorite.
 */
public final class FragmentFavoriteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clNoFavrite;

    @NonNull
    public final ImageView imgNoFavorite;

    @NonNull
    public final RecyclerView rcvFavorite;

    /**
     * getRoot hands rootView to whoever attaches this binding, so rootView must be the top view of
     * the layout the other three views were found in.
     */
    public FragmentFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clNoFavrite, @NonNull ImageView imgNoFavorite, @NonNull RecyclerView rcvFavorite) {
        this.rootView = rootView;
        this.clNoFavrite = clNoFavrite;
        this.imgNoFavorite = imgNoFavorite;
        this.rcvFavorite = rcvFavorite;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
