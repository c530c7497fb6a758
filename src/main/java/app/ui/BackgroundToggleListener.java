package app.ui;

import android.graphics.drawable.Drawable;

import app.adapters.CompassBinding;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.QiblaDirectionActivity;
import ui.viewmodel.QiblaDirectionViewModel;

/**
 * Switches directionLabel between two styles. True gives the active background with white text and
 * calls vibrate. False gives the normal background with black text. Updates are ignored while
 * fragment.L is true.
 */
public final class BackgroundToggleListener extends wa.k_2 implements va.l_2 {
    public final QiblaCompassFragment fragment;

    public BackgroundToggleListener(QiblaCompassFragment qiblaCompassFragment) {
        super(1);
        this.fragment = qiblaCompassFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((Boolean) obj);
        return la.m_2.a;
    }

    public final void invoke(Boolean bool) {
        Drawable drawable;
        int color;
        if (this.fragment.L) {
            return;
        }
        wa.j_2.e(bool, "it");
        // Every Boolean update restyles the label, and a repeated true calls vibrate again. Any
        // deduplication has to happen before the value gets here.
        if (bool.booleanValue()) {
            CompassBinding compassBinding = this.fragment.binding;
            wa.j_2.c(compassBinding);
            QiblaDirectionActivity qiblaDirectionActivity = this.fragment.myActivity;
            // myActivity must be set before any value arrives. If it is null, the call ends with
            // an exception.
            if (qiblaDirectionActivity == null) {
                wa.j_2.k("myActivity");
                throw null;
            }
            drawable = d0.a_2.c_2.b(qiblaDirectionActivity, R.drawable.text_compass_bg_active);
            compassBinding.directionLabel.setBackground(drawable);
            CompassBinding compassBinding2 = this.fragment.binding;
            wa.j_2.c(compassBinding2);
            QiblaDirectionActivity qiblaDirectionActivity2 = this.fragment.myActivity;
            if (qiblaDirectionActivity2 == null) {
                wa.j_2.k("myActivity");
                throw null;
            }
            color = d0.a_2.d_2.a(qiblaDirectionActivity2, R.color.white);
            compassBinding2.directionLabel.setTextColor(color);
            // vibrate is static and takes the activity. This getViewModel() call only resolves the
            // view model and passes nothing to vibrate.
            this.fragment.getViewModel();
            QiblaDirectionActivity qiblaDirectionActivity3 = this.fragment.myActivity;
            if (qiblaDirectionActivity3 == null) {
                wa.j_2.k("myActivity");
                throw null;
            }
            QiblaDirectionViewModel.vibrate(qiblaDirectionActivity3);
        } else {
            CompassBinding compassBinding3 = this.fragment.binding;
            wa.j_2.c(compassBinding3);
            QiblaDirectionActivity qiblaDirectionActivity4 = this.fragment.myActivity;
            if (qiblaDirectionActivity4 == null) {
                wa.j_2.k("myActivity");
                throw null;
            }
            drawable = d0.a_2.c_2.b(qiblaDirectionActivity4, R.drawable.text_compass_bg_normal);
            compassBinding3.directionLabel.setBackground(drawable);
            CompassBinding compassBinding4 = this.fragment.binding;
            wa.j_2.c(compassBinding4);
            QiblaDirectionActivity qiblaDirectionActivity5 = this.fragment.myActivity;
            if (qiblaDirectionActivity5 == null) {
                wa.j_2.k("myActivity");
                throw null;
            }
            color = d0.a_2.d_2.a(qiblaDirectionActivity5, R.color.black);
            compassBinding4.directionLabel.setTextColor(color);
            this.fragment.getViewModel();
        }
    }
}
