package app.ui;

import app.adapters.CompassBinding;
import callbacks.NativeAdLoadedListener;
import lang.Unit;
import runtime.KotlinIntrinsics;
import runtime.KotlinLambda;

/**
 * Pushes each emitted qibla angle to the compass view.
 */
public final class QiblaAngleObserver extends KotlinLambda implements NativeAdLoadedListener {
    public final QiblaCompassFragment compassFragment;

    public QiblaAngleObserver(QiblaCompassFragment qiblaCompassFragment) {
        super(1);
        this.compassFragment = qiblaCompassFragment;
    }

    @Override // callbacks.NativeAdLoadedListener
    public final Object invoke(Object obj) {
        Float f = (Float) obj;
        int i = QiblaCompassFragment.defaultIndex;
        QiblaCompassFragment qiblaCompassFragment = this.compassFragment;
        // The angle is dropped while the fragment's L flag is true. Otherwise binding must be set
        // and the value non-null, or the checks throw.
        if (!qiblaCompassFragment.L) {
            CompassBinding compassBinding = qiblaCompassFragment.binding;
            KotlinIntrinsics.checkNotNull(compassBinding);
            KotlinIntrinsics.checkNotNullExpression(f, "it");
            compassBinding.compassView.setAngleQiblah(f.floatValue());
        }
        return Unit.INSTANCE;
    }
}
