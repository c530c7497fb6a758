/*
 * Holds a screen's ConstraintLayout root, a MaterialCardView, a RecyclerView stored as itemList
 * and a MaterialToolbar. The constructor only stores the four references as passed and neither
 * inflates nor searches the layout, so the caller must supply each view.
 */
package app.adapters;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class ToolbarCardBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final MaterialToolbar toolbar;

    public ToolbarCardBinding(
             @NonNull ConstraintLayout rootView,
                               @NonNull MaterialCardView cardView,
                               @NonNull RecyclerView itemList,
                               @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.itemList = itemList;
        this.toolbar = toolbar;
    }
}
