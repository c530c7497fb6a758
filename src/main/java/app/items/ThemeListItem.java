package app.items;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a list adapter: it reports its view type and binds the holder made for that type.
 */
public abstract class ThemeListItem {
    public abstract int getViewType();

    public abstract void bind(RecyclerView.ViewHolder holder, int position);
}
