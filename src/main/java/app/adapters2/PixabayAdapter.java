/*
 * Shows PixabayImage entries as cards that load a preview image with Glide. onCreateViewHolder()
 * inflates one card layout, looks up six text views, an image view and a progress bar, and builds
 * a PixabayViewHolder carrying the click callback. onBindViewHolder() hands the holder to its
 * item. PixabayItem.bind() hides the texts, disables the card and starts the load, and
 * ImageLoadListener shows them again when the load finishes.
 */
package app.adapters2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.ViewGroup;

import app.adapters.LiveThemeItemBinding;
import app.conversation.listeners.TaskClickListener;
import app.items.ThemeListItem;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativemodels.PixabayImage;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.HashMap;

public final class PixabayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored in each PixabayViewHolder this adapter creates.
     */
    public final Function1<? super PixabayImage, Unit> onImageClick;
    /**
     * Backing list read by the count, view type and bind methods.
     */
    public final ArrayList<ThemeListItem> items;

    public PixabayAdapter(Function1<? super PixabayImage, Unit> onImageClick) {
        this.onImageClick = onImageClick;
        this.items = new ArrayList<>();
        new HashMap<>();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Items reporting type 2 keep it and all others become 0. The same layout is inflated for
        // either value.
        return items.get(position).getViewType() != 2 ? 0 : 2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_theme_item, parent, false);
        // missingId follows the lookup in progress, so the exception names the first absent child.
        // The ids are checked in the order they appear below.
        int missingId = R.id.aATextview1;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.aATextview1);
        if (textView != null) {
            missingId = R.id.aATextview2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.aATextview2);
            if (textView2 != null) {
                missingId = R.id.aATextview3;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.aATextview3);
                if (textView3 != null) {
                    missingId = R.id.aATextview5;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.aATextview5);
                    if (textView4 != null) {
                        missingId = R.id.aATextview6;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.aATextview6);
                        if (textView5 != null) {
                            missingId = R.id.aATextview7;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.aATextview7);
                            if (textView6 != null) {
                                missingId = R.id.imageView;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
                                if (imageView != null) {
                                    missingId = R.id.progressBar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                    if (progressBar != null) {
                                        LiveThemeItemBinding binding = new LiveThemeItemBinding(
                                                (MaterialCardView) view, textView, textView2, textView3, textView4, textView5, textView6, imageView, progressBar);
                                        return new PixabayViewHolder(binding, onImageClick);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the eight required children is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item decides how the row looks. The holder is always a PixabayViewHolder, since
        // onCreateViewHolder() creates nothing else.
        items.get(position).bind(holder, position);
    }

    public static final class PixabayItem extends ThemeListItem {
        public final PixabayImage image;

        public PixabayItem(PixabayImage image) {
            this.image = image;
        }

        @Override
        public final int getViewType() {
            return 2;
        }

        @Override
        public final void bind(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // Holds because onCreateViewHolder() creates only PixabayViewHolder.
            PixabayViewHolder pixabayHolder = (PixabayViewHolder) holder;
            PixabayImage item = image;
            // A null image returns before any view is touched, so a recycled holder keeps its
            // previous content and listener.
            if (item == null) return;

            final LiveThemeItemBinding binding = pixabayHolder.binding;

            ((TextView) binding.aATextview1).setVisibility(View.GONE);
            ((TextView) binding.aATextview2).setVisibility(View.GONE);
            ((TextView) binding.aATextview3).setVisibility(View.GONE);
            ((TextView) binding.aATextview5).setVisibility(View.GONE);
            ((TextView) binding.aATextview6).setVisibility(View.GONE);
            ((TextView) binding.aATextview7).setVisibility(View.GONE);
            ((MaterialCardView) binding.root).setEnabled(false);

            // The request is tied to the card's context, so Glide follows the lifecycle of that
            // context.
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(((MaterialCardView) binding.root).getContext());
            String previewURL = item.getPreviewURL();
            // Calling into() on a reused ImageView makes Glide cancel the earlier request for that
            // view, so a late result from the old row is not shown.
            requestManager.load(previewURL)
                    .listener(new ImageLoadListener(pixabayHolder)).into((ImageView) binding.imageView);

            ((MaterialCardView) binding.root).setOnClickListener(new TaskClickListener(
                    pixabayHolder, 2, item));
        }
    }
}
