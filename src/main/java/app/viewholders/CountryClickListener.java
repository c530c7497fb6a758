/*
 * Reports a tapped language row by invoking the holder's onCountryClick with the
 * InnovativeCountryNames fixed when this listener was made, not whatever the holder shows later.
 */
package app.viewholders;

import android.view.View;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeCountryNames;

/**
 * Row click: hands the row's language to the holder's callback.
 */
public final class CountryClickListener implements View.OnClickListener {
    public final CountryViewHolder holder;
    public final InnovativeCountryNames country;
    public final int kind;

    public CountryClickListener(CountryViewHolder holder, InnovativeCountryNames country, int kind) {
        this.holder = holder;
        this.country = country;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        holder.onCountryClick.invoke(country);
    }
}
