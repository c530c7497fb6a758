/*
 * Refreshes the country-name list whenever the observed language value changes. Every country from
 * the view model's repository is passed, together with the new value, to the adapter's
 * updateItems.
 */
package app.conversation.listeners;

import kotlin.jvm.internal.Intrinsics;

import app.adapters2.CountryNamesAdapter;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeCountryNames;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.LanguageSugessionActivity;

import java.util.ArrayList;

public final class LanguageChangeObserver implements androidx.lifecycle.Observer<Object> {

    public final LanguageSugessionActivity activity;

    public LanguageChangeObserver(LanguageSugessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // The observed value must be a String or null; any other type throws ClassCastException
        // here.
        String newLanguage = (String) o;
        LanguageSugessionActivity suggestionActivity = this.activity;
        CountryNamesAdapter adapter = suggestionActivity.mAdapter;
        // A missing adapter throws with the property name mAdapter, so the observer must not fire
        // before the activity sets its adapter.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        ArrayList<InnovativeCountryNames> allCountries = suggestionActivity.getViewModel().repository.getGetAllCountries();
        adapter.updateItems(allCountries, newLanguage);
    }
}
