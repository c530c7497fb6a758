/*
 * Wraps one theme row: the binding's root view becomes the item view, and a callback taking a
 * ThemeBackgroundTable is kept next to the binding.
 */
package ui.viewmodel;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SelectableItemBinding;

import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.ThemeBackgroundTable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_THEME = 0;
    public final SelectableItemBinding binding;
    public final Function1<? super ThemeBackgroundTable, Unit> onClick;
    public ThemeViewHolder(
            SelectableItemBinding selectableItemBinding,
            Function1<? super ThemeBackgroundTable, Unit> onClick) {
        // The super call must come first, so a null binding fails when its root field is read,
        // before the onClick check runs.
        super(selectableItemBinding.root);
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        binding = selectableItemBinding;
        this.onClick = onClick;
    }
}
