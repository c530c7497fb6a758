/*
 * Keeps a single interstitial in static state shared by all screens and callbacks. loadAd requests
 * an ad only when none is loaded or loading, and show displays the ad once and discards it. showAd
 * shows the ad behind a one-second loading dialog when useDelayedShow is set. Otherwise showAd
 * only starts a load and runs the close callback at once. When a shown ad ends,
 * InterstitialAdCallback starts the next load.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melnodor.urdu.english.keyboard.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.core.DialogManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdManager {
    public static InterstitialAd interstitialAd;
    /**
     * loaded and loading together block duplicate requests, and each load path here sets loading
     * before requesting.
     */
    public static boolean loaded;
    public static boolean loading;
    /**
     * showAd displays an ad only while this is true. show() resets it to false, so every delayed
     * show must be armed again.
     */
    public static boolean useDelayedShow = false;
    public static Function0<Unit> onClosedCallback;
    /**
     * Stops the dialog from being inflated twice if showAd is called again during the one-second
     * wait.
     */
    public static boolean dialogShowing = false;
    // The splash actions record their target screen, its context and the show time before show().
    public static Class<?> className;
    public static Context classContext;
    public static long showTimeinMils;

    /**
     * The callback is stored before anything else because both the delayed lambda and
     * InterstitialAdCallback read it from this field. A second showAd call within the second
     * therefore replaces the first caller's callback.
     */
    public static void showAd(AppCompatActivity context, Function0<Unit> onClosedCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        InterstitialAdManager.onClosedCallback=onClosedCallback;
        if (useDelayedShow) {

            // 1. Show dialog if not already showing
            if (!dialogShowing) {
                dialogShowing = true;

                View dialogView = context.getLayoutInflater().inflate(R.layout.dialoginnoloadinginnobeforeinnointerstitial, null, false);
                DialogManager.activity = context;
                if (DialogManager.instance == null) {
                    DialogManager.instance = new DialogManager();
                }
                if (DialogManager.createDialog(dialogView, false, 0.7f) != null) {
                    DialogManager.showDialog();
                }
            }
            // 2. Continue after a 1 second delay
            try {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    if (dialogShowing) {
                        dialogShowing = false;
                        DialogManager.activity = context;
                        DialogManager.dismissDialog();
                    }
                    // If no ad was ready, the callback runs here so the caller proceeds anyway.
                    // With an ad, it runs later from InterstitialAdCallback.
                    if (!show(context) && InterstitialAdManager.onClosedCallback != null) {
                        InterstitialAdManager.onClosedCallback.invoke();
                    }
                }, 1000);
            } catch (Exception e) {
                // Only failures in creating or posting the handler reach here. The dialog is
                // dismissed, but the callback is not run.
                Log.d("Ads_", "Exception: " + e.getMessage());
                // Dismiss dialog if it's showing
                if (dialogShowing) {
                    dialogShowing = false;
                    DialogManager.activity = context;
                    if (DialogManager.instance == null) {
                        DialogManager.instance = new DialogManager();
                    }
                    DialogManager.dismissDialog();
                }
            }

        } else {
            // When not armed, no ad is shown. A load starts for later and the caller continues
            // immediately.
            loadAd(context);
            Function0<Unit> callback = InterstitialAdManager.onClosedCallback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    /**
     * Shows the loaded interstitial, if any, and returns whether it did; the ad is used once, so
     * the flags are cleared for the next load, which InterstitialAdCallback starts on close.
     */
    public static boolean show(Activity activity) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            return false;
        }
        ad.setFullScreenContentCallback(new InterstitialAdCallback(activity));
        ad.show(activity);
        interstitialAd = null;
        loaded = false;
        useDelayedShow = false;
        loading = false;
        return true;
    }

    public static void loadAd(AppCompatActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!loaded && !loading) {
            loading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
            InterstitialAd.load(context, context.getString(R.string.interstitial), adRequest, new NormalInterstitialLoadCallback());
        }
    }

}
