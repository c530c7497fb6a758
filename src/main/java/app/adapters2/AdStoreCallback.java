package app.adapters2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Keeps each loaded native ad under the adapter position it was loaded for.
public final class AdStoreCallback
        extends Lambda
        implements Function2 {

    public final NativeThemeAdapter adapter;



    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument is the adapter position and the first is the ad. A later ad for the
        // same position replaces the earlier one.
        int intValue = ((Number) obj2).intValue();
        this.adapter.nativeAds.put(intValue, obj);
        return Unit.INSTANCE;
    }

    public AdStoreCallback(NativeThemeAdapter nativeThemeAdapter) {
        super(2);
        adapter = nativeThemeAdapter;
    }
}
