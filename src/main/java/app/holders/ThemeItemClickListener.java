package app.holders;

import android.view.View;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeCountryNames;

/**
 * Row click of a language row: hands the row's language to the holder's callback.
 */
public final class ThemeItemClickListener implements View.OnClickListener {
    public final CountryNameViewHolder holder;
    public final int kind;
    public final InnovativeCountryNames item;

    public ThemeItemClickListener(CountryNameViewHolder holder, int kind, InnovativeCountryNames item) {
        this.holder = holder;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        holder.onCountryClick.invoke(item);
    }
}
