/*
 * Ties a wallpaper tile's binding to the callback that takes a PixabayImage;
 * WallpaperClickListener and WallpaperImageLoadListener reach the callback and the progress bar
 * through this holder.
 */
package app.holders;

import androidx.recyclerview.widget.RecyclerView;

import app.bindings.WallpaperItemBinding;
import com.melnodor.urdu.english.keyboard.innovativemodels.PixabayImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holder of a wallpaper tile; the card is the item view.
 */
public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public final WallpaperItemBinding binding;
    public final Function1<? super PixabayImage, Unit> onClick;

    public WallpaperViewHolder(WallpaperItemBinding binding, Function1<? super PixabayImage, Unit> onClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onClick = onClick;
    }
}
