/*
 * Pairs a ConstraintLayout root with one TextView for a list item. root is a public field as well
 * as what getRoot returns, so both give the same object.
 */
package app.adapters;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout item_catagories (a category chip).
 */
public final class ItemCatagoriesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView text;

    public ItemCatagoriesBinding(@NonNull ConstraintLayout root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
