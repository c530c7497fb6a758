/*
 * Pairs a history row's NativeBannerBinding, whose buttonContainer is given to RecyclerView as the
 * item view, with the fragment callback. RowClickListener and ActionIconClickListener reach that
 * callback through the public onItemClick field, passing the row's translation and an action tag.
 */
package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NativeBannerBinding;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holder of a history row; clicks reach the fragment as (row, "ViewClick" | "FavClick" |
 * "DelClick").
 */
public final class TranslationViewHolder extends RecyclerView.ViewHolder {
    public final NativeBannerBinding binding;
    public final Function2<? super InnovativeTranslationTable, ? super String, Unit> onItemClick;

    public TranslationViewHolder(NativeBannerBinding binding, Function2<? super InnovativeTranslationTable, ? super String, Unit> onItemClick) {
        super((View) binding.buttonContainer);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
