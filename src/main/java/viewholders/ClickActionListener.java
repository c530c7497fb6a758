/*
 * One listener for two row types, where kind decides how the two untyped values are read: kind 0
 * treats second as a ThemeViewHolder and first as a ThemeBackgroundTable, and any other kind
 * treats first as a FavoriteViewHolder and sends second with "ViewClick".
 */
package viewholders;

import android.view.View;

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeFavoriteTable;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.ThemeBackgroundTable;

import ui.viewmodel.ThemeViewHolder;

/**
 * Row click. kind 0: (background, 0, holder) picks an imported background; kind 1:
 * (holder, 1, favorite) opens a favourite ("ViewClick").
 */
public final class ClickActionListener implements View.OnClickListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public ClickActionListener(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        // The argument order must match kind; for example (holder, 0, background) throws
        // ClassCastException on the click.
        if (kind == 0) {
            ((ThemeViewHolder) second).onClick.invoke((ThemeBackgroundTable) first);
        } else {
            ((FavoriteViewHolder) first).onItemClick.invoke((InnovativeFavoriteTable) second, "ViewClick");
        }
    }
}
