/*
 * Keeps the shared data repository for a view model and rejects a null repository at construction
 * through the Kotlin parameter check; it holds nothing else and offers no other behavior.
 */
package ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundViewModel extends ViewModel {

    public final InnovativeDataRepository repository;

    public BackgroundViewModel(InnovativeDataRepository datainnoRepository) {
        Intrinsics.checkNotNullParameter(datainnoRepository, "datainnoRepository");
        this.repository = datainnoRepository;
    }
}
