/*
 * Holds an item card's views, all handed in by the caller to the public constructor: a
 * MaterialCardView root, six TextViews, an ImageView and a ProgressBar. No lookup or null check
 * happens here. root is public and is also what getRoot returns.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of layout live_theme_item (an image search result card).
 */
public final class LiveThemeItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    /**
     * The TextView fields run aATextview1 to 3 and then 5 to 7, with no 4, so code that picks them
     * by number must skip that index.
     */
    @NonNull
    public final TextView aATextview1;

    @NonNull
    public final TextView aATextview2;

    @NonNull
    public final TextView aATextview3;

    @NonNull
    public final TextView aATextview5;

    @NonNull
    public final TextView aATextview6;

    @NonNull
    public final TextView aATextview7;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The six TextView arguments come first, in field order. Swapping two of them compiles, so the
     * caller must keep that order or the fields will point at the wrong views.
     */
    public LiveThemeItemBinding(@NonNull MaterialCardView root, @NonNull TextView aATextview1,
            @NonNull TextView aATextview2, @NonNull TextView aATextview3, @NonNull TextView aATextview5,
            @NonNull TextView aATextview6, @NonNull TextView aATextview7, @NonNull ImageView imageView,
            @NonNull ProgressBar progressBar) {
        this.root = root;
        this.aATextview1 = aATextview1;
        this.aATextview2 = aATextview2;
        this.aATextview3 = aATextview3;
        this.aATextview5 = aATextview5;
        this.aATextview6 = aATextview6;
        this.aATextview7 = aATextview7;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }
}
