package app.ui;

import app.adapters.CompassBinding;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.CompassView;

/**
 * Applies a new compass type index to the bound CompassView, logs it and redraws. Values that
 * arrive while fragment.L is true are dropped.
 */
public final class CompassTypeObserver extends wa.k_2 implements va.l_2 {
    public final QiblaCompassFragment fragment;

    public CompassTypeObserver(QiblaCompassFragment qiblaCompassFragment) {
        super(1);
        this.fragment = qiblaCompassFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((Integer) obj);
        return la.m_2.a;
    }

    public final void invoke(final Integer num) {
        if (this.fragment.L) {
            return;
        }
        CompassBinding compassBinding = this.fragment.binding;
        wa.j_2.c(compassBinding);
        wa.j_2.e(num, "newIndex");
        // A null num cannot get past this unboxing.
        int compassType = num;
        CompassView compassView = compassBinding.compassView;
        compassView.compassType = compassType;
        bd.a_2.a_3 logger = bd.a_2.a;
        logger.h(compassView.logTag);
        logger.a("compassType: %s", compassType);
        // compassType is set as a plain field, which runs no code, so the view only redraws with
        // the new type because of this call.
        compassView.invalidate();
    }
}
