/*
 * Takes a repository only to reject null; the reference is not stored, so this view model keeps no
 * state at all and offers nothing to callers.
 */
package ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyViewModel extends ViewModel {
    public EmptyViewModel(InnovativeDataRepository innovativeDataRepository) {
        Intrinsics.checkNotNullParameter(innovativeDataRepository, "innovativeDataRepository");
    }
}
