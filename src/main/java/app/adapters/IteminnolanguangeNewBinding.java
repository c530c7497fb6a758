/*
 * Holds one list row's views, all passed in by the caller: a ConstraintLayout root, a TextView and
 * a RadioButton. root is public, so it can be read as a field or through getRoot.
 */
package app.adapters;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout iteminnolanguange_new (a language radio row).
 */
public final class IteminnolanguangeNewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final RadioButton radioSelected;

    /**
     * No lookup or null check happens here, so the caller must pass views that were already found
     * in the row.
     */
    public IteminnolanguangeNewBinding(@NonNull ConstraintLayout root, @NonNull TextView deviceName,
            @NonNull RadioButton radioSelected) {
        this.root = root;
        this.deviceName = deviceName;
        this.radioSelected = radioSelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
