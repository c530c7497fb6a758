/*
 * Gives grid span sizes for LiveThemeFragment's Pixabay list from each position's view type: type
 * 0 spans 2 columns, and every other type, 2 included, spans 1.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters2.PixabayAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class HistorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final LiveThemeFragment fragment;

    public HistorySpanSizeLookup(LiveThemeFragment liveThemeFragment) {
        super();
        this.fragment = liveThemeFragment;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        // Throws UninitializedPropertyAccessException if the fragment's adapter is not yet set.
        PixabayAdapter pixabayAdapter = this.fragment.adapter;
        if (pixabayAdapter != null) {
            int itemViewType = pixabayAdapter.getItemViewType(i);
            return (itemViewType == 2 || itemViewType != 0) ? 1 : 2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
