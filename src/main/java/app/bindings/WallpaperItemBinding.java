/*
 * Holds an item card's views, passed in by the caller with no lookup or null check: a
 * MaterialCardView root, an ImageView and a ProgressBar. root is public and is also what getRoot
 * returns.
 */
package app.bindings;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of layout wallpaper_item.
 */
public final class WallpaperItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    public WallpaperItemBinding(@NonNull MaterialCardView root, @NonNull ImageView imageView,
            @NonNull ProgressBar progressBar) {
        this.root = root;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }
}
