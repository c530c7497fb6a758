/*
 * Two-argument callback that records a loaded NativeAd on a BackgroundAdapter. It stores the ad in
 * the adapter's adMap under the given position and also keeps it as that adapter's nativeAd, so
 * the most recent call wins there.
 */
package app.adapters2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdInsertCallback extends Lambda<Unit> implements Function2<Object, Object, Unit> {

    public final BackgroundAdapter host;

    public NativeAdInsertCallback(BackgroundAdapter backgroundAdapter) {
        // 2 is the arity reported to the Kotlin Lambda base class.
        super(2);
        this.host = backgroundAdapter;
    }

    @Override
    public final Unit invoke(Object nativeAd, Object position) {
        // The position arrives boxed as an Object and is read through Number; a value that is not
        // a Number throws ClassCastException.
        int intValue = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        host.adMap.put(intValue, (NativeAd) nativeAd);
        host.nativeAd = (NativeAd) nativeAd;
        return Unit.INSTANCE;
    }
}
