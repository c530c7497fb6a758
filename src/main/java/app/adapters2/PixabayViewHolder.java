package app.adapters2;

import app.adapters.AssetPackManagerProvider;

import androidx.recyclerview.widget.RecyclerView;

import com.melnodor.urdu.english.keyboard.innovativemodels.PixabayImage;
import com.google.android.material.card.MaterialCardView;

/**
 * The card from the binding is the holder's item view. The holder also keeps the click callback
 * for the row.
 */
public final class PixabayViewHolder extends RecyclerView.z_2 {

        public static final int VIEW_TYPE_DEFAULT = 0;

        public final AssetPackManagerProvider binding;
        public final va.l_2<? super PixabayImage, la.m_2> onClick;

        public PixabayViewHolder(AssetPackManagerProvider binding,
                                 va.l_2<? super PixabayImage, la.m_2> onClick) {
            super((MaterialCardView) binding.settingsProvider);
            // onClick must not be null. The binding itself is not checked.
            wa.j_2.f(onClick, "onClick");
            this.binding = binding;
            this.onClick = onClick;
        }
    }
