/*
 * Holds a category chip's binding and the callback that takes a String; binding.root becomes the
 * item view that RecyclerView recycles.
 */
package app.holders;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemCatagoriesBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holder of a category chip.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ItemCatagoriesBinding binding;
    public final Function1<? super String, Unit> onItemClick;

    public CategoryViewHolder(ItemCatagoriesBinding binding, Function1<? super String, Unit> onItemClick) {
        super(binding.root);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
