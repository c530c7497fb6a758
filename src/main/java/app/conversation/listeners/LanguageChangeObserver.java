package app.conversation.listeners;

import app.adapters2.CountryNamesAdapter;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeCountryNames;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.LanguageSugessionActivity;

import java.util.ArrayList;

/**
 * Refilters the country adapter each time the observed language value changes.
 */
public final class LanguageChangeObserver implements androidx.lifecycle.u_2 {

    public final LanguageSugessionActivity activity;

    public LanguageChangeObserver(LanguageSugessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(Object o) {
        String newLanguage = (String) o;
        LanguageSugessionActivity suggestionActivity = this.activity;
        CountryNamesAdapter adapter = suggestionActivity.adapter;
        if (adapter == null) {
            wa.j_2.k("mAdapter");
            throw null;
        }
        // The adapter receives the view model's country list on every change, not its own current
        // items.
        ArrayList<InnovativeCountryNames> allCountries = suggestionActivity.getViewModel().countryData.getGetAllCountries();
        adapter.filterByLanguage(allCountries, newLanguage);
    }
}
