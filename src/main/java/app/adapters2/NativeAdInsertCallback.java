package app.adapters2;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdInsertCallback extends wa.k_2 implements va.p_2 {

    public final BackgroundAdapter host;

    public NativeAdInsertCallback(BackgroundAdapter backgroundAdapter) {
        super(2);
        this.host = backgroundAdapter;
    }

    /**
     * Stores the ad under its list position and also as the latest ad on the host. The position
     * arrives boxed and is unboxed first.
     */
    @Override
    public final Object invoke(Object nativeAd, Object position) {
        int intValue = ((Number) position).intValue();
        wa.j_2.f(nativeAd, "nativeAd");
        host.adMap.put(intValue, (NativeAd) nativeAd);
        host.nativeAd = (NativeAd) nativeAd;
        return la.m_2.a;
    }
}
