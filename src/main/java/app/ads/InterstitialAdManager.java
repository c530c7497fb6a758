package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.f_2;
import androidx.appcompat.widget.j1_2;

import com.melnodor.urdu.english.keyboard.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.core.DialogManager;
import functions.AdCallback;
import jvm.KotlinIntrinsics;
import lang.Unit;

public final class InterstitialAdManager {
    public static InterstitialAd interstitialAd;
    public static boolean loaded;
    public static boolean loading;
    public static boolean useDelayedShow = false;
    public static AdCallback<Unit> onClosedCallback;
    public static boolean dialogShowing = false;

    /**
     * The callback is stored in a static field before branching, because the full-screen callbacks
     * read it later and not from this call.
     */
    public static void showAd(f_2 context, AdCallback onClosedCallback) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        InterstitialAdManager.onClosedCallback=onClosedCallback;
        if (useDelayedShow) {

            // 1. Show dialog if not already showing
            if (!dialogShowing) {
                dialogShowing = true;

                View dialogView = context.getLayoutInflater().inflate(R.layout.dialoginnoloadinginnobeforeinnointerstitial, null, false);
                // DialogManager is static, so the activity is set before every build, show or
                // dismiss.
                DialogManager.activity = context;
                if (DialogManager.instance == null) {
                    DialogManager.instance = new DialogManager();
                }
                if (DialogManager.build(dialogView, false, 0.7f) != null) {
                    DialogManager.show();
                }
            }
            // 2. Continue after a 1 second delay
            try {
                Handler handler = new Handler(Looper.getMainLooper());
                // This is posted to the main looper and runs after 1000 ms.
                handler.postDelayed(new j1_2(7, context), 1000);
            } catch (Exception e) {
                Log.d("Ads_", "Exception: " + e.getMessage());
                // Dismiss dialog if it's showing
                if (dialogShowing) {
                    dialogShowing = false;
                    DialogManager.activity = context;
                    if (DialogManager.instance == null) {
                        DialogManager.instance = new DialogManager();
                    }
                    DialogManager.dismiss();
                }
            }

        } else {
            // No ad is shown on this path. A load is requested and the caller is released at once
            // instead of waiting for it.
            loadAd(context);
            AdCallback<Unit> callback = InterstitialAdManager.onClosedCallback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    public static void loadAd(f_2 context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        if (!loaded && !loading) {
            loading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            KotlinIntrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
            InterstitialAd.load(context, context.getString(R.string.interstitial), adRequest, new NormalInterstitialLoadCallback());
        }
    }

}
