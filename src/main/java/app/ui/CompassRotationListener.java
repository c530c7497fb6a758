/*
 * Kotlin Function1 that passes each Float it receives to the compass view of QiblaCompassFragment
 * as its rotation. It reads the fragment's binding on every call and does nothing while the
 * fragment reports itself detached.
 */
package app.ui;

import app.adapters.CompassBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompassRotationListener extends Lambda implements Function1 {
    public final QiblaCompassFragment fragment;

    public CompassRotationListener(QiblaCompassFragment qiblaCompassFragment) {
        super(1);
        this.fragment = qiblaCompassFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((Float) obj);
        return Unit.INSTANCE;
    }

    /**
     * A null value throws NullPointerException at the check on the value; a null binding throws at
     * the check before it.
     */
    public final void invoke(Float f) {
        if (this.fragment.isDetached()) {
            return;
        }
        CompassBinding compassBinding = this.fragment.binding;
        Intrinsics.checkNotNull(compassBinding);
        Intrinsics.checkNotNullExpressionValue(f, "it");
        // The value is passed through as it is, with no clamping or unit change.
        compassBinding.compassView.setCompassRotation(f.floatValue());
    }
}
