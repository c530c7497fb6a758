package app.ui;

import app.adapters.CompassBinding;

/**
 * Forwards each rotation value to compassView.setCompassRotation. Values that arrive while
 * fragment.L is true are dropped, not queued.
 */
public final class CompassRotationListener extends wa.k_2 implements va.l_2 {
    public final QiblaCompassFragment fragment;

    public CompassRotationListener(QiblaCompassFragment qiblaCompassFragment) {
        super(1);
        this.fragment = qiblaCompassFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((Float) obj);
        return la.m_2.a;
    }

    public final void invoke(Float f) {
        if (this.fragment.L) {
            return;
        }
        CompassBinding compassBinding = this.fragment.binding;
        wa.j_2.c(compassBinding);
        wa.j_2.e(f, "it");
        compassBinding.compassView.setCompassRotation(f.floatValue());
    }
}
