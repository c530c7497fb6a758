/*
 * Kotlin Function0 used by SavedThemesFragment after a theme is chosen. It reads the fragment's
 * myActivity and themesAdapter on each call, shows a short toast, logs an error-level message, and
 * refreshes the adapter. It returns Unit.INSTANCE.
 */
package app.ui;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.LiveThemeActivity;
import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a toast, logs the saved-fragment background choice and refreshes themesAdapter. If
 * myActivity or themesAdapter is null, the call throws before notifyDataSetChanged() runs.
 */
public final class ThemeSelectedHandler extends Lambda implements Function0 {
    public final SavedThemesFragment fragment;

    public ThemeSelectedHandler(SavedThemesFragment savedThemesFragment) {
        // Arity 0, as invoke takes no arguments.
        super(0);
        this.fragment = savedThemesFragment;
    }

    @Override
    public final Object invoke() {
        LiveThemeActivity liveThemeActivity = this.fragment.myActivity;
        if (liveThemeActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myActivity");
            throw null;
        }
        // The duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(liveThemeActivity, "Theme Selected  ", 0).show();
        Timber.Forest logger = Timber.Forest;
        // Timber.tag sets the tag for the next log call only, which is the e() call below.
        logger.tag("bckgrnd_selected_svd_frgmt");
        logger.e("Saved Fragment          Background Theme Selected");
        RecyclerView.Adapter themesAdapter = this.fragment.themesAdapter;
        if (themesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("themesAdapter");
            throw null;
        }
        // Rebinds every visible row, as no item range is given.
        themesAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
