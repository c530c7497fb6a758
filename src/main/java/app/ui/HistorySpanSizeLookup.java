package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters2.PixabayAdapter;
import runtime.KotlinIntrinsics;

public final class HistorySpanSizeLookup extends GridLayoutManager.c_2 {
    public final LiveThemeFragment fragment;

    public HistorySpanSizeLookup(LiveThemeFragment liveThemeFragment) {
        super();
        this.fragment = liveThemeFragment;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.c_2
    public final int c(int i) {
        PixabayAdapter pixabayAdapter = this.fragment.wallpaperAdapter;
        if (pixabayAdapter != null) {
            int itemViewType = pixabayAdapter.e(i);
            return (itemViewType == 2 || itemViewType != 0) ? 1 : 2;
        }
        KotlinIntrinsics.throwUninitialized("adapter");
        throw null;
    }
}
