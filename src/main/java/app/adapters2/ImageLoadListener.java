/*
 * Glide request listener for one PixabayViewHolder card, updating the card's views when its image
 * load finishes. On success it hides the progress bar, shows the image and the six text views, and
 * enables the card. On failure it only hides the progress bar and leaves the card disabled. Both
 * callbacks return false, so Glide still does its default handling of the ImageView target.
 */
package app.adapters2;

import kotlin.jvm.internal.Intrinsics;

import app.adapters.LiveThemeItemBinding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {
    /**
     * The holder whose binding views are changed. This is the row that started the request in
     * PixabayItem.bind().
     */
    public final PixabayViewHolder viewHolder;

    public ImageLoadListener(PixabayViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        PixabayViewHolder holder = viewHolder;
        ProgressBar progressBar = (ProgressBar) holder.binding.progressBar;
        // 8 is View.GONE.
        progressBar.setVisibility(8);
        LiveThemeItemBinding binding = holder.binding;
        ImageView imageView = (ImageView) binding.imageView;
        // 0 is View.VISIBLE. The text views set below were hidden by PixabayItem.bind() before the
        // load started.
        imageView.setVisibility(0);
        TextView textViewPhotographer = (TextView) binding.aATextview1;
        textViewPhotographer.setVisibility(0);
        TextView textViewDate = (TextView) binding.aATextview2;
        textViewDate.setVisibility(0);
        TextView textViewType = (TextView) binding.aATextview3;
        textViewType.setVisibility(0);
        TextView textViewDimensions = (TextView) binding.aATextview5;
        textViewDimensions.setVisibility(0);
        TextView textViewLikes = (TextView) binding.aATextview6;
        textViewLikes.setVisibility(0);
        TextView textViewDownloads = (TextView) binding.aATextview7;
        textViewDownloads.setVisibility(0);
        ((MaterialCardView) binding.root).setEnabled(true);
        // Returning false lets Glide place the drawable into the ImageView itself.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(target, "target");
        PixabayViewHolder holder = viewHolder;
        ProgressBar progressBar = (ProgressBar) holder.binding.progressBar;
        progressBar.setVisibility(8);
        ((MaterialCardView) holder.binding.root).setEnabled(false);
        return false;
    }
}
