/*
 * Lets a speech screen look up language names by code and stop speech, both by delegating straight
 * to the repository it keeps.
 */
package ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import kotlin.jvm.internal.Intrinsics;

public final class TtsLanguageViewModel extends ViewModel {
    public final InnovativeDataRepository repository;

    public TtsLanguageViewModel(InnovativeDataRepository innovativeDataRepository) {
        Intrinsics.checkNotNullParameter(innovativeDataRepository, "innovativeDataRepository");
        repository = innovativeDataRepository;
    }

    public final String getLanguageName(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        return repository.getLanguageName(code);
    }

    public final void stopSpeech() {
        // Keeps no local state of its own to reset; stopping speech is left entirely to the
        // repository.
        repository.stopTTS();
    }
}
