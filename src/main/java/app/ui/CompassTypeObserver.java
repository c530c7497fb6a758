/*
 * Kotlin Function1 that switches the drawing variant of QiblaCompassFragment's compass view. Each
 * Integer is written straight into the view's variant field and logged, and the view is then
 * invalidated so it redraws with the new variant. Nothing happens while the fragment reports
 * itself detached.
 */
package app.ui;

import app.adapters.CompassBinding;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.CompassView;
import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompassTypeObserver extends Lambda implements Function1 {
    public final QiblaCompassFragment fragment;

    public CompassTypeObserver(QiblaCompassFragment qiblaCompassFragment) {
        super(1);
        this.fragment = qiblaCompassFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((Integer) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(final Integer num) {
        if (this.fragment.isDetached()) {
            return;
        }
        CompassBinding compassBinding = this.fragment.binding;
        Intrinsics.checkNotNull(compassBinding);
        Intrinsics.checkNotNullExpressionValue(num, "newIndex");
        // Unboxes the Integer; a null value has already thrown at the check above.
        int compassType = num;
        CompassView compassView = compassBinding.compassView;
        // Plain field write with no setter, so the view is not told of the change until
        // invalidate() below.
        compassView.variant = compassType;
        Timber.Forest logger = Timber.Forest;
        // Timber.tag sets the tag for the next log call only, which is the d() call below.
        logger.tag(compassView.logTag);
        logger.d("compassType: %s", compassType);
        // Without this call the new variant would show only on the next redraw from some other
        // cause.
        compassView.invalidate();
    }
}
