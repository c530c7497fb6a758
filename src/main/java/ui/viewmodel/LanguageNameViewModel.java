/*
 * Keeps the data repository and an isSpeaking LiveData, and resolves a language name from a code
 * by asking the repository.
 */
package ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageNameViewModel extends ViewModel {

    public final InnovativeDataRepository repository;
    /**
     * Holds no value until a caller sets one, so getValue returns null before that.
     */
    public final MutableLiveData<Boolean> isSpeaking;

    public LanguageNameViewModel(InnovativeDataRepository innovativeDataRepository) {
        Intrinsics.checkNotNullParameter(innovativeDataRepository, "innovativeDataRepository");
        repository = innovativeDataRepository;
        isSpeaking = new MutableLiveData<>();
    }

    public final String getLanguageName(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        return repository.getLanguageName(code);
    }
}
