/*
 * Holds a theme card's binding and the callback that takes the theme, whether it is selected and
 * whether it is locked; NativeThemeSelectClickListener invokes it with values fixed when it was
 * made.
 */
package app.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NativeThemeItemBinding;
import app.core.PreferenceStore;
import com.melnodor.urdu.english.keyboard.innovativemodels.InnovativeThemeModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Holder of a theme card with a premium lock icon.
 */
public final class NativeThemeViewHolder extends RecyclerView.ViewHolder {
    public final NativeThemeItemBinding view;
    public final Function3<? super InnovativeThemeModel, ? super Boolean, ? super Boolean, Unit> onThemeClick;
    public final Lazy<PreferenceStore> preferences;

    public NativeThemeViewHolder(NativeThemeItemBinding view, Function3<? super InnovativeThemeModel, ? super Boolean, ? super Boolean, Unit> onThemeClick) {
        super(view.root);
        this.view = view;
        this.onThemeClick = onThemeClick;
        // The preference store is fetched, with the card's context, only on the first
        // preferences.getValue(), not when the holder is made.
        this.preferences = LazyKt.lazy(() -> PreferenceStore.PrefsProvider.getInstance(view.root.getContext()));
    }
}
