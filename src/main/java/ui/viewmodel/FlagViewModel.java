/*
 * Keeps the data repository and a Boolean LiveData flag that observers can watch.
 */
package ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import kotlin.jvm.internal.Intrinsics;

public final class FlagViewModel extends ViewModel {
    public final InnovativeDataRepository repository;
    /**
     * Starts with no value, so getValue returns null until a caller sets or posts one.
     */
    public final MutableLiveData<Boolean> flag;

    public FlagViewModel(InnovativeDataRepository innovativeDataRepository) {
        Intrinsics.checkNotNullParameter(innovativeDataRepository, "innovativeDataRepository");
        repository = innovativeDataRepository;
        flag = new MutableLiveData<>();
    }
}
