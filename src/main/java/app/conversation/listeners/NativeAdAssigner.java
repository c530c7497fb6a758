package app.conversation.listeners;

import app.ads.NativeAdHelper;
import com.google.android.gms.ads.nativead.NativeAd;
import core.Unit;
import functions.NativeAdLoadedListener;
import runtime.KotlinLambda;

/**
 * Stateless one-argument callback that stores each loaded native ad in NativeAdHelper, overwriting
 * the previous one.
 */
public final class NativeAdAssigner extends KotlinLambda implements NativeAdLoadedListener {
    public static final NativeAdAssigner INSTANCE = new NativeAdAssigner();

    public NativeAdAssigner() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        NativeAd it = (NativeAd) obj;
        NativeAdHelper.nativeAd = it;
        return Unit.INSTANCE;
    }
}
