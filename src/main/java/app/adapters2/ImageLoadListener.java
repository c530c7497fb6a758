package app.adapters2;

import app.adapters.AssetPackManagerProvider;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import g4.f_2;
import h4.h_2;
import p3.a_2;

/**
 * Listener attached to the preview request in PixabayItem.bind. It undoes, in one callback or the
 * other, the hiding that bind does first.
 */
public final class ImageLoadListener implements f_2<Drawable> {
    public final PixabayViewHolder viewHolder;

    public ImageLoadListener(PixabayViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * Reverses what bind hid. The spinner goes (8 is GONE), the image and six detail views show (0
     * is VISIBLE), and the card becomes clickable again.
     */
    @Override
    public final void a(Object resource, Object model, a_2 dataSource) {
        wa.j_2.f(model, "model");
        wa.j_2.f(dataSource, "dataSource");
        PixabayViewHolder holder = viewHolder;
        ProgressBar progressBar = (ProgressBar) holder.binding.extractorProvider;
        progressBar.setVisibility(8);
        AssetPackManagerProvider binding = holder.binding;
        ImageView imageView = (ImageView) binding.validatorProvider;
        imageView.setVisibility(0);
        TextView textViewPhotographer = (TextView) binding.storageProvider;
        textViewPhotographer.setVisibility(0);
        TextView textViewDate = (TextView) binding.stateProvider;
        textViewDate.setVisibility(0);
        TextView textViewType = (TextView) binding.executorProvider;
        textViewType.setVisibility(0);
        TextView textViewDimensions = (TextView) binding.listenerProvider;
        textViewDimensions.setVisibility(0);
        TextView textViewLikes = (TextView) binding.registryProvider;
        textViewLikes.setVisibility(0);
        TextView textViewDownloads = (TextView) binding.notifierProvider;
        textViewDownloads.setVisibility(0);
        ((MaterialCardView) binding.settingsProvider).setEnabled(true);
    }

    /**
     * Only the spinner is hidden here. The detail views stay as bind left them and the card is
     * disabled, so the row cannot be clicked.
     */
    @Override
    public final void b(h_2 target) {
        wa.j_2.f(target, "target");
        PixabayViewHolder holder = viewHolder;
        ProgressBar progressBar = (ProgressBar) holder.binding.extractorProvider;
        progressBar.setVisibility(8);
        ((MaterialCardView) holder.binding.settingsProvider).setEnabled(false);
    }
}
