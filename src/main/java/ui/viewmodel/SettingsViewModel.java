package ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import runtime.KotlinIntrinsics;

public final class SettingsViewModel extends ViewModel {
    public final InnovativeDataRepository repository;

    public SettingsViewModel(InnovativeDataRepository innovativeDataRepository) {
        KotlinIntrinsics.checkNotNullParameter(innovativeDataRepository, "innovativeDataRepository");
        repository = innovativeDataRepository;
        // Defaults are applied every time this view model is created, before any saveBoolean call.
        innovativeDataRepository.setDefaultSettings();
    }

    public final void saveBoolean(String key, boolean value) {
        // The key must be non-null. The value is stored through the repository.
        KotlinIntrinsics.checkNotNullParameter(key, "key");
        repository.putBooleanInTinyDB(key, value);
    }
}
