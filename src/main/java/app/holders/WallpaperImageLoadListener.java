/*
 * A Glide request listener for a wallpaper tile: whether the preview loads or fails, it hides the
 * holder's progress bar so the spinner does not stay over the tile.
 */
package app.holders;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the tile's spinner once its preview has loaded or failed.
 */
public final class WallpaperImageLoadListener implements RequestListener<Drawable> {
    public final WallpaperViewHolder holder;

    public WallpaperImageLoadListener(WallpaperViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.binding.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide go on and set the drawable, or its error placeholder, on the
        // target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.binding.progressBar.setVisibility(View.GONE);
        return false;
    }
}
