/*
 * Kotlin Function1 that writes each String it receives into the direction label of
 * QiblaCompassFragment. It does nothing while the fragment reports itself detached.
 */
package app.ui;

import app.adapters.CompassBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextUpdateListener extends Lambda implements Function1 {
    public final QiblaCompassFragment fragment;

    public TextUpdateListener(QiblaCompassFragment qiblaCompassFragment) {
        super(1);
        this.fragment = qiblaCompassFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    /**
     * Null text is passed on to setText as it is; only a null binding throws, at the check on the
     * binding.
     */
    public final void invoke(String str) {
        if (this.fragment.isDetached()) {
            return;
        }
        CompassBinding compassBinding = this.fragment.binding;
        Intrinsics.checkNotNull(compassBinding);
        compassBinding.directionLabel.setText(str);
    }
}
