/*
 * Holds one row's views, all supplied by the caller: a LinearLayout root, a second LinearLayout,
 * an ImageView and a TextView. The root stays private behind getRoot.
 */
package app.bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout iteminnolanguange (a language row with a check icon).
 */
public final class CountryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvName;

    /**
     * rootView and container are both LinearLayout, so the compiler cannot catch them passed in
     * swapped order, and getRoot would then return the inner one.
     */
    public CountryItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull ImageView ivImage, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.container = container;
        this.ivImage = ivImage;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
