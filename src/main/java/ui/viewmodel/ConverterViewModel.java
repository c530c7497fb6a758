/*
 * Keeps the shared data repository for a view model and rejects a null repository at construction
 * through the Kotlin parameter check; it exposes no further state or behavior.
 */
package ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ConverterViewModel extends ViewModel {
    public final InnovativeDataRepository repository;

    public ConverterViewModel(InnovativeDataRepository innovativeDataRepository) {
        Intrinsics.checkNotNullParameter(innovativeDataRepository, "innovativeDataRepository");
        repository = innovativeDataRepository;
    }
}
