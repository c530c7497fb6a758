/*
 * Bundles the already inflated views of a screen with a toolbar, a RecyclerView, a done button and
 * a card; getRoot returns the outer ConstraintLayout, the view a host attaches.
 */
package databinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class LanguageSugessionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnDone;

    @NonNull
    public final MaterialCardView cardNative;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * No lookups happen here: each argument is stored as given, so a swapped or wrong view is only
     * noticed when the screen first uses that field.
     */
    public LanguageSugessionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnDone,
            @NonNull MaterialCardView cardNative,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.cardNative = cardNative;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
