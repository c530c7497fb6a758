/*
 * Holds a theme card's ListItemBinding and the callback that receives the theme plus its selected
 * and locked flags; ThemeSelectClickListener invokes it with values fixed when it was made.
 */
package app.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ListItemBinding;
import app.core.PreferenceStore;
import com.melnodor.urdu.english.keyboard.innovativemodels.InnovativeThemeModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Holder of a theme card; preferences tell which theme is selected and which are locked.
 */
public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final ListItemBinding view;
    public final Function3<? super InnovativeThemeModel, ? super Boolean, ? super Boolean, Unit> onThemeClick;
    public final Lazy<PreferenceStore> preferences;

    public ThemeViewHolder(ListItemBinding view, Function3<? super InnovativeThemeModel, ? super Boolean, ? super Boolean, Unit> onThemeClick) {
        super(view.rootView);
        this.view = view;
        this.onThemeClick = onThemeClick;
        // Deferred: the store is fetched with the card's context only on the first
        // preferences.getValue(), after which the same instance is returned.
        this.preferences = LazyKt.lazy(() -> PreferenceStore.PrefsProvider.getInstance(view.rootView.getContext()));
    }
}
