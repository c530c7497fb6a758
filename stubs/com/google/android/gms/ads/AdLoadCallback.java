// Stand-in for Google Mobile Ads' AdLoadCallback (the SDK is not served). reportNoFill() is the
// stand-in's answer to every full-screen ad load: onAdFailedToLoad with code 3 "No fill." on the
// main looper, as the SDK calls back.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public static void reportNoFill(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
