/*
 * Keeps a language row's CountryItemBinding, whose root is the item view, and the callback for the
 * chosen InnovativeCountryNames, which CountryClickListener invokes through this holder.
 */
package app.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import app.bindings.CountryItemBinding;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeCountryNames;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holder of a language row with a check icon.
 */
public final class CountryViewHolder extends RecyclerView.ViewHolder {
    public final CountryItemBinding view;
    public final Function1<? super InnovativeCountryNames, Unit> onCountryClick;

    public CountryViewHolder(CountryItemBinding view, Function1<? super InnovativeCountryNames, Unit> onCountryClick) {
        super(view.getRoot());
        this.view = view;
        this.onCountryClick = onCountryClick;
    }
}
