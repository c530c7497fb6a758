/*
 * Kotlin Function1 that QiblaCompassFragment uses as a Boolean observer for its direction label.
 * Each value picks either the active background with white text or the normal background with
 * black text, loads them through the fragment's QiblaDirectionActivity, and applies them to
 * binding.directionLabel. The previous value is kept in a field so that a false-to-true change can
 * also call the static QiblaDirectionViewModel.vibrate. That edge detection depends on one
 * instance seeing the values in the order they are posted.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import app.adapters.CompassBinding;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.QiblaDirectionActivity;
import ui.viewmodel.QiblaDirectionViewModel;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackgroundToggleListener extends Lambda implements Function1 {
    /**
     * Read on every call for its binding and activity; the listener keeps no views of its own.
     */
    public final QiblaCompassFragment fragment;
    /**
     * Starts false, so the first true after construction vibrates. For the values false, true,
     * true, false, true, vibrate runs on the second and fifth only.
     */
    private boolean calibrated;

    public BackgroundToggleListener(QiblaCompassFragment qiblaCompassFragment) {
        // Arity 1 for the Kotlin Lambda base, matching the single argument of invoke.
        super(1);
        this.fragment = qiblaCompassFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Bridge from the erased Function1 signature; a value that is not a Boolean fails the cast
        // with ClassCastException.
        invoke((Boolean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Boolean bool) {
        Drawable drawable;
        int color;
        // Once the fragment reports itself detached, the label is left as it is and calibrated is
        // not updated.
        if (this.fragment.isDetached()) {
            return;
        }
        // A null value ends the call here with a NullPointerException, before calibrated changes.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // Every Boolean update restyles the label; vibrate runs only when the alignment starts, as
        // isCalibrated is posted on every sensor event.
        boolean wasCalibrated = this.calibrated;
        this.calibrated = bool.booleanValue();
        if (bool.booleanValue()) {
            CompassBinding compassBinding = this.fragment.binding;
            // Throws NullPointerException when the fragment's binding is null.
            Intrinsics.checkNotNull(compassBinding);
            QiblaDirectionActivity qiblaDirectionActivity = this.fragment.activity;
            if (qiblaDirectionActivity == null) {
                // Throws UninitializedPropertyAccessException; the throw null after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                throw null;
            }
            // ContextCompat resolves the drawable with the activity's resources and theme.
            drawable = ContextCompat.getDrawable(qiblaDirectionActivity, R.drawable.text_compass_bg_active);
            compassBinding.directionLabel.setBackground(drawable);
            CompassBinding compassBinding2 = this.fragment.binding;
            Intrinsics.checkNotNull(compassBinding2);
            QiblaDirectionActivity qiblaDirectionActivity2 = this.fragment.activity;
            if (qiblaDirectionActivity2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                throw null;
            }
            color = ContextCompat.getColor(qiblaDirectionActivity2, R.color.white);
            compassBinding2.directionLabel.setTextColor(color);
            this.fragment.getViewModel();
            QiblaDirectionActivity qiblaDirectionActivity3 = this.fragment.activity;
            if (qiblaDirectionActivity3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                throw null;
            }
            if (!wasCalibrated) {
                QiblaDirectionViewModel.vibrate(qiblaDirectionActivity3);
            }
        } else {
            // The false branch only restyles. calibrated is already false, so the next true counts
            // as a new start and vibrates.
            CompassBinding compassBinding3 = this.fragment.binding;
            Intrinsics.checkNotNull(compassBinding3);
            QiblaDirectionActivity qiblaDirectionActivity4 = this.fragment.activity;
            if (qiblaDirectionActivity4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                throw null;
            }
            drawable = ContextCompat.getDrawable(qiblaDirectionActivity4, R.drawable.text_compass_bg_normal);
            compassBinding3.directionLabel.setBackground(drawable);
            CompassBinding compassBinding4 = this.fragment.binding;
            Intrinsics.checkNotNull(compassBinding4);
            QiblaDirectionActivity qiblaDirectionActivity5 = this.fragment.activity;
            if (qiblaDirectionActivity5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                throw null;
            }
            color = ContextCompat.getColor(qiblaDirectionActivity5, R.color.black);
            compassBinding4.directionLabel.setTextColor(color);
            this.fragment.getViewModel();
        }
    }
}
