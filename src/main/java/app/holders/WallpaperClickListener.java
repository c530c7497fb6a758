/*
 * Passes the PixabayImage fixed when this listener was made to the holder's onClick callback, so a
 * tap reports the image of the bind that created the listener.
 */
package app.holders;

import android.view.View;

import com.melnodor.urdu.english.keyboard.innovativemodels.PixabayImage;

/**
 * Tile click: hands the tile's image to the holder's callback.
 */
public final class WallpaperClickListener implements View.OnClickListener {
    public final WallpaperViewHolder holder;
    public final PixabayImage image;
    public final int kind;

    public WallpaperClickListener(WallpaperViewHolder holder, PixabayImage image, int kind) {
        this.holder = holder;
        this.image = image;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        holder.onClick.invoke(image);
    }
}
