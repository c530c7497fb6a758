/*
 * Sends a tap on a favourites row's icon to the holder's onItemClick with the captured favourite
 * and "FavClick", the tag that separates it from the "ViewClick" ClickActionListener sends.
 */
package viewholders;

import android.view.View;

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeFavoriteTable;

/**
 * Favourite icon of a favourites row ("FavClick").
 */
public final class IconClickListener implements View.OnClickListener {
    public final FavoriteViewHolder holder;
    public final int kind;
    public final InnovativeFavoriteTable favorite;

    public IconClickListener(FavoriteViewHolder holder, int kind, InnovativeFavoriteTable favorite) {
        this.holder = holder;
        this.kind = kind;
        this.favorite = favorite;
    }

    @Override
    public void onClick(View view) {
        holder.onItemClick.invoke(favorite, "FavClick");
    }
}
