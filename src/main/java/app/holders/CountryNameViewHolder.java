/*
 * Keeps a language row's binding and the callback for the chosen InnovativeCountryNames;
 * CountryRadioClickListener and ThemeItemClickListener both invoke onCountryClick, so the radio
 * button and the row report the same language.
 */
package app.holders;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.IteminnolanguangeNewBinding;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeCountryNames;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holder of a language radio row.
 */
public final class CountryNameViewHolder extends RecyclerView.ViewHolder {
    public final IteminnolanguangeNewBinding binding;
    public final Function1<? super InnovativeCountryNames, Unit> onCountryClick;

    public CountryNameViewHolder(IteminnolanguangeNewBinding binding, Function1<? super InnovativeCountryNames, Unit> onCountryClick) {
        super(binding.root);
        this.binding = binding;
        this.onCountryClick = onCountryClick;
    }
}
