/*
 * Prepares the tasbih screen state at construction. The saved view index and the count are read
 * from the repository into LiveData, and the background image is chosen by using that index in a
 * fixed list of three drawables.
 */
package ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class TasbihViewModel extends ViewModel {

    public final InnovativeDataRepository repository;
    public final MutableLiveData<Integer> selectedTasbihView;
    public final MutableLiveData<Integer> selectedTasbihImage;
    public final ArrayList<Integer> backgrounds;
    public final MutableLiveData<Integer> tasbihCounts;

    public TasbihViewModel(InnovativeDataRepository datainnoRepository) {
        Intrinsics.checkNotNullParameter(datainnoRepository, "datainnoRepository");
        repository = datainnoRepository;
        selectedTasbihView = new MutableLiveData<>();
        selectedTasbihImage = new MutableLiveData<>();
        Integer[] integers = {R.drawable.tasbih_bg_1, R.drawable.tasbih_bg_2, R.drawable.tasbih_bg_3};
        backgrounds = new ArrayList<>(Arrays.asList(integers));
        tasbihCounts = new MutableLiveData<>();
        selectedTasbihView.setValue(repository.getSelectedTasbihView());
        tasbihCounts.setValue(repository.getTasbihCounts());
        Integer value = selectedTasbihView.getValue();
        // This must come after the setValue above. A saved index of 2 picks tasbih_bg_3 and null
        // picks index 0, while any index outside 0 to 2 throws IndexOutOfBoundsException.
        selectedTasbihImage.setValue(backgrounds.get(value == null ? 0 : value));
    }
}
