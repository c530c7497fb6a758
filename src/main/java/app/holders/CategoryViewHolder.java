package app.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CallbackAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holder of a category chip. The binding's target is the row root, its delegate the label.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final CallbackAdapter binding;
    public final Function1<? super String, Unit> onItemClick;

    public CategoryViewHolder(CallbackAdapter binding, Function1<? super String, Unit> onItemClick) {
        super((View) binding.target);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
