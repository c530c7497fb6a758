package app.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.RewardedAdCallback;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeCountryNames;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holder of a language radio row. The binding's listener is the row root.
 */
public final class CountryNameViewHolder extends RecyclerView.ViewHolder {
    public final RewardedAdCallback binding;
    public final Function1<? super InnovativeCountryNames, Unit> onCountryClick;

    public CountryNameViewHolder(RewardedAdCallback binding, Function1<? super InnovativeCountryNames, Unit> onCountryClick) {
        super((View) binding.listener);
        this.binding = binding;
        this.onCountryClick = onCountryClick;
    }
}
