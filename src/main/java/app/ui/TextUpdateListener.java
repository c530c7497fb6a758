package app.ui;

import app.adapters.CompassBinding;

/**
 * Shows each emitted string in directionLabel. Strings that arrive while fragment.L is true are
 * dropped.
 */
public final class TextUpdateListener extends wa.k_2 implements va.l_2 {
    public final QiblaCompassFragment fragment;

    public TextUpdateListener(QiblaCompassFragment qiblaCompassFragment) {
        super(1);
        this.fragment = qiblaCompassFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((String) obj);
        return la.m_2.a;
    }

    public final void invoke(String str) {
        if (this.fragment.L) {
            return;
        }
        CompassBinding compassBinding = this.fragment.binding;
        wa.j_2.c(compassBinding);
        compassBinding.directionLabel.setText(str);
    }
}
