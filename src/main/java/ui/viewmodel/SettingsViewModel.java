/*
 * Gives settings screens access to the repository and writes default settings into it each time
 * this view model is constructed. It also offers a helper that saves a Boolean under a key, and it
 * holds a keyboard status field.
 */
package ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import common.KeyboardStatus;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends ViewModel {
    public final InnovativeDataRepository repository;
    /**
     * Set by the home screen (NewMainActivity.refreshKeyboardState) from the input-method settings.
     */
    public KeyboardStatus keyboardStatus;

    public SettingsViewModel(InnovativeDataRepository innovativeDataRepository) {
        Intrinsics.checkNotNullParameter(innovativeDataRepository, "innovativeDataRepository");
        repository = innovativeDataRepository;
        innovativeDataRepository.setDefaultSettings();
    }

    public final void saveBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Writes straight to the repository; no LiveData in this view model is updated.
        repository.putBooleanInTinyDB(key, value);
    }
}
