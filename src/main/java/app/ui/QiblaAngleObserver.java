/*
 * Pushes each emitted qibla angle into the compass view while the fragment is not detached, and
 * returns Unit.
 */
package app.ui;

import app.adapters.CompassBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QiblaAngleObserver extends Lambda implements Function1 {
    public final QiblaCompassFragment compassFragment;

    public QiblaAngleObserver(QiblaCompassFragment qiblaCompassFragment) {
        super(1);
        this.compassFragment = qiblaCompassFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Float f = (Float) obj;
        int i = QiblaCompassFragment.defaultIndex;
        QiblaCompassFragment qiblaCompassFragment = this.compassFragment;
        if (!qiblaCompassFragment.isDetached()) {
            CompassBinding compassBinding = qiblaCompassFragment.binding;
            // A null binding or a null angle throws NullPointerException here. The fragment
            // registers this observer with its view lifecycle owner, which is destroyed before
            // onDestroyView clears the binding.
            Intrinsics.checkNotNull(compassBinding);
            Intrinsics.checkNotNullExpressionValue(f, "it");
            compassBinding.compassView.setAngleQiblah(f.floatValue());
        }
        return Unit.INSTANCE;
    }
}
