package app.conversation.listeners;

import app.ads.NativeAdHelper;
import com.google.android.gms.ads.nativead.NativeAd;
import core.Unit;
import functions.NativeAdLoadedListener;
import runtime.KotlinLambda;

/**
 * Stateless one-argument callback that stores every loaded native ad in the shared NativeAdHelper
 * slot, replacing any ad held there before.
 */
public final class NativeAdSetter extends KotlinLambda implements NativeAdLoadedListener {
    public static final NativeAdSetter INSTANCE = new NativeAdSetter();

    public NativeAdSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        NativeAd it = (NativeAd) obj;
        NativeAdHelper.nativeAd = it;
        return Unit.INSTANCE;
    }
}
