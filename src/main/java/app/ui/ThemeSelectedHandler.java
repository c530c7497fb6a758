package app.ui;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.LiveThemeActivity;

/**
 * Shows a toast, logs the saved-fragment background choice and refreshes themesAdapter. If
 * myActivity or themesAdapter is null, the call ends with an exception before f() runs.
 */
public final class ThemeSelectedHandler extends wa.k_2 implements va.a_2 {
    public final SavedThemesFragment fragment;

    public ThemeSelectedHandler(SavedThemesFragment savedThemesFragment) {
        super(0);
        this.fragment = savedThemesFragment;
    }

    @Override
    public final Object j() {
        LiveThemeActivity liveThemeActivity = this.fragment.myActivity;
        if (liveThemeActivity == null) {
            wa.j_2.k("myActivity");
            throw null;
        }
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(liveThemeActivity, "Theme Selected  ", 0).show();
        bd.a_2.a_3 logger = bd.a_2.a;
        logger.h("bckgrnd_selected_svd_frgmt");
        logger.e("Saved Fragment          Background Theme Selected");
        RecyclerView.d_2 themesAdapter = this.fragment.themesAdapter;
        if (themesAdapter == null) {
            wa.j_2.k("themesAdapter");
            throw null;
        }
        themesAdapter.f();
        return la.m_2.a;
    }
}
