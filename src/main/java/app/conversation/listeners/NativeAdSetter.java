/*
 * Writes the given native ad into the static NativeAdHelper.nativeAd field, replacing any ad
 * already there, and returns Unit. INSTANCE is a stateless shared singleton.
 */
package app.conversation.listeners;

import app.ads.NativeAdHelper;
import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NativeAdSetter extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final NativeAdSetter INSTANCE = new NativeAdSetter();

    public NativeAdSetter() {
        super(1);
    }

    @Override
    public Unit invoke(Object obj) {
        NativeAd it = (NativeAd) obj;
        // Casting null succeeds, so a null argument clears the field.
        NativeAdHelper.nativeAd = it;
        return Unit.INSTANCE;
    }
}
