/*
 * Holds typed references to the exit screen's root and its five child views: two buttons, a
 * CardView, a RecyclerView and a toolbar. The caller passes all of them in through the public
 * constructor.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityExitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnExit;

    @NonNull
    public final MaterialButton btnExplore;

    @NonNull
    public final CardView crdADContainer;

    @NonNull
    public final RecyclerView rcvThemes;

    @NonNull
    public final MaterialToolbar toolbar;

    public ActivityExitBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnExit,
            @NonNull MaterialButton btnExplore,
            @NonNull CardView crdADContainer,
            @NonNull RecyclerView rcvThemes,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnExplore = btnExplore;
        this.crdADContainer = crdADContainer;
        this.rcvThemes = rcvThemes;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to the constructor, which is the layout that contains every
        // field above.
        return rootView;
    }
}
