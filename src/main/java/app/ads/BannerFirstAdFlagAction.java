/*
 * A no-argument callback that sets the isBannerFirstAd preference to true and then clears
 * BannerAdManager.lock. NativeAdEventListener runs it on each ad click.
 */
package app.ads;

import android.content.Context;

import app.core.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerFirstAdFlagAction extends Lambda implements Function0 {
    public final Context context;

    public BannerFirstAdFlagAction(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        PreferenceStore preferenceStore = PreferenceStore.instance;
        // PreferenceStore.instance is created here the first time it is needed and stored back, so
        // later calls reuse the same store rather than building another.
        if (preferenceStore == null) {
            PreferenceStore preferenceStore2 = new PreferenceStore(context);
            PreferenceStore.instance = preferenceStore2;
            preferenceStore = preferenceStore2;
        }
        preferenceStore.saveBoolean("isBannerFirstAd", true);
        BannerAdManager.lock = null;
        return Unit.INSTANCE;
    }
}
