/*
 * Holds the views of one card and the image click callback for PixabayAdapter. The card root
 * becomes the ViewHolder's itemView, while PixabayItem.bind() and ImageLoadListener read and
 * change the binding's child views.
 */
package app.adapters2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.adapters.LiveThemeItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.melnodor.urdu.english.keyboard.innovativemodels.PixabayImage;
import com.google.android.material.card.MaterialCardView;

public final class PixabayViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE_DEFAULT = 0;

        public final LiveThemeItemBinding binding;
        public final Function1<? super PixabayImage, Unit> onClick;

        public PixabayViewHolder(LiveThemeItemBinding binding,
                                 Function1<? super PixabayImage, Unit> onClick) {
            super((MaterialCardView) binding.root);
            // onClick must be non-null. The binding is used by super() before this check, so a
            // null binding fails there first.
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.binding = binding;
            this.onClick = onClick;
        }
    }
