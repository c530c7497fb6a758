/*
 * Holds a favourites row built from a NativeBannerBinding, whose buttonContainer becomes the item
 * view RecyclerView recycles. ClickActionListener (kind 1) and IconClickListener call onItemClick
 * with the row's favourite and "ViewClick" or "FavClick".
 */
package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NativeBannerBinding;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeFavoriteTable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holder of a favourites row; clicks reach the fragment as (row, "ViewClick" | "FavClick").
 */
public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    public final NativeBannerBinding binding;
    public final Function2<? super InnovativeFavoriteTable, ? super String, Unit> onItemClick;

    public FavoriteViewHolder(NativeBannerBinding binding, Function2<? super InnovativeFavoriteTable, ? super String, Unit> onItemClick) {
        super((View) binding.buttonContainer);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
