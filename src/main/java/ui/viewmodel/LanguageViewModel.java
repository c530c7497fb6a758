/*
 * Publishes the destination language code as LiveData and seeds it at construction from the last
 * code saved in the repository.
 */
package ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageViewModel extends ViewModel {
    public final InnovativeDataRepository repository;
    public final MutableLiveData<String> destLanguage;
    public LanguageViewModel(InnovativeDataRepository innovativeDataRepository) {
        Intrinsics.checkNotNullParameter(innovativeDataRepository, "innovativeDataRepository");
        repository = innovativeDataRepository;
        destLanguage = new MutableLiveData<>();
        String destLangCode = innovativeDataRepository.getLasSelectedDestLanguageCode();
        // Falls back to "ar" when no code was saved; LiveData.setValue must run on the main
        // thread, so this view model has to be created there.
        destLanguage.setValue(destLangCode == null ? "ar" : destLangCode);
    }
}
