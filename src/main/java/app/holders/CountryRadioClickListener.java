package app.holders;

import android.view.View;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeCountryNames;

/**
 * Radio button click of a language row: hands the row's language to the holder's callback.
 */
public final class CountryRadioClickListener implements View.OnClickListener {
    public final CountryNameViewHolder holder;
    public final InnovativeCountryNames item;
    public final int kind;

    public CountryRadioClickListener(CountryNameViewHolder holder, InnovativeCountryNames item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        holder.onCountryClick.invoke(item);
    }
}
