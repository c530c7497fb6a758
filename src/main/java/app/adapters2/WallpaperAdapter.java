/*
 * Shows PixabayImage entries as image cards in a RecyclerView. onCreateViewHolder() inflates a
 * card holding only an image view and a progress bar, then builds a WallpaperViewHolder with the
 * click callback. onBindViewHolder() delegates to WallpaperItem.bind(), which starts a Glide load
 * of the preview URL with WallpaperImageLoadListener and attaches a WallpaperClickListener. Unlike
 * PixabayItem.bind(), it does not reset any view before starting the load.
 */
package app.adapters2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.ViewGroup;

import app.bindings.WallpaperItemBinding;
import app.holders.WallpaperClickListener;
import app.holders.WallpaperImageLoadListener;
import app.holders.WallpaperViewHolder;
import app.items.ThemeListItem;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativemodels.PixabayImage;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.HashMap;

public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed into each WallpaperViewHolder this adapter creates.
     */
    public final Function1<? super PixabayImage, Unit> onWallpaperClick;
    /**
     * Backing list read by the count, view type and bind methods.
     */
    public final ArrayList<ThemeListItem> items;

    public WallpaperAdapter(Function1<? super PixabayImage, Unit> onWallpaperClick) {
        this.onWallpaperClick = onWallpaperClick;
        this.items = new ArrayList<>();
        new HashMap<>();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns 2 for type 2 items, else 0. onCreateViewHolder() inflates one layout for both.
        return items.get(position).getViewType() != 2 ? 0 : 2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_item, parent, false);
        // missingId follows the lookup in progress: imageView is checked first, then progressBar,
        // and the exception names the first one absent.
        int missingId = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
        if (imageView != null) {
            missingId = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                WallpaperItemBinding binding = new WallpaperItemBinding(
                        (MaterialCardView) view, imageView, progressBar);
                return new WallpaperViewHolder(binding, onWallpaperClick);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        items.get(position).bind(holder, position);
    }

    public static final class WallpaperItem extends ThemeListItem {
        public final PixabayImage image;

        public WallpaperItem(PixabayImage image) {
            this.image = image;
        }

        @Override
        public final int getViewType() {
            return 2;
        }

        @Override
        public final void bind(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // Holds because onCreateViewHolder() creates only WallpaperViewHolder.
            WallpaperViewHolder pixabayHolder = (WallpaperViewHolder) holder;
            PixabayImage item = image;
            // A null image returns before anything is set, so a recycled holder keeps its previous
            // image and listener.
            if (item == null) return;

            final WallpaperItemBinding binding = pixabayHolder.binding;

            // The request is tied to the card's context, and into() on a reused ImageView cancels
            // the earlier request for that view.
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(((MaterialCardView) binding.root).getContext());
            String previewURL = item.getPreviewURL();
            requestManager.load(previewURL)
                    .listener(new WallpaperImageLoadListener(pixabayHolder))
                    .into((ImageView) binding.imageView);

            ((MaterialCardView) binding.root).setOnClickListener(new WallpaperClickListener(
                    pixabayHolder, item, 1));
        }
    }
}
