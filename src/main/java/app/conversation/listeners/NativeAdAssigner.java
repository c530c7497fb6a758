/*
 * Stores the native ad it is given in the static NativeAdHelper.nativeAd field and returns Unit.
 * The single shared INSTANCE holds no state of its own.
 */
package app.conversation.listeners;

import app.ads.NativeAdHelper;
import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NativeAdAssigner extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final NativeAdAssigner INSTANCE = new NativeAdAssigner();

    public NativeAdAssigner() {
        super(1);
    }

    @Override
    public Unit invoke(Object obj) {
        NativeAd it = (NativeAd) obj;
        // A null argument passes the cast and clears the shared field.
        NativeAdHelper.nativeAd = it;
        return Unit.INSTANCE;
    }
}
