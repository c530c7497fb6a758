/*
 * Keeps one rewarded interstitial in static state. loadRewardedAd requests an ad only when none is
 * loaded or loading and some premium-theme flag is true; its callback records the result in the
 * flags. showAd dismisses any pending dialog and shows the ad once. The reward reaches
 * onRewardCallback through DispatchingCallback, and RewardedInterstitialCallback runs
 * onClosedCallback and reloads.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.melnodor.urdu.english.keyboard.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import app.core.DialogManager;
import app.core.PreferenceStore;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RewardedInterstitialManager implements KoinComponent {
    public static RewardedInterstitialAd rewardedAd;
    public static boolean loaded;
    public static boolean loading;
    public static boolean rewardReady;
    /**
     * When true, showPendingAd dismisses the DialogManager dialog and clears this flag.
     */
    public static boolean pendingShow = false;
    public static Function0<Unit> onClosedCallback;
    /**
     * Resolved through Koin by PremiumPrefsProvider on first use; SYNCHRONIZED ensures concurrent
     * first reads resolve it only once.
     */
    public static final Lazy<PreferenceStore> premiumPrefs;
    public static final int delayMs = 1000;
    public static Function1<? super Boolean, Unit> onRewardCallback;

    static {
        RewardedInterstitialManager manager = new RewardedInterstitialManager();
        premiumPrefs = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PremiumPrefsProvider(manager));
    }

    /**
     * Does nothing unless pendingShow is true. The context must be an Activity because of the
     * cast, and DialogManager needs its activity and instance set before dismissDialog.
     */
    public static void showPendingAd(Context context) {
        if (RewardedInterstitialManager.pendingShow) {
            RewardedInterstitialManager.pendingShow = false;
            DialogManager.activity = (Activity) context;
            if (DialogManager.instance == null) {
                DialogManager.instance = new DialogManager();
            }
            DialogManager.dismissDialog();
        }
    }

    /**
     * Returns true at the first true key among Premium_theme0 to Premium_theme7. A missing key
     * defaults to true, so with nothing stored the loop returns true at i = 0.
     */
    public static boolean hasPremiumThemeUnlocked() {
        for (int i = 0; i < 8; i++) {
            if (premiumPrefs.getValue().getBoolean("Premium_theme" + i, true)) {
                return true;
            }
        }
        return false;
    }

    public static void loadRewardedAd(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Log.d("Ads_", "isAllAdNeeded: " + hasPremiumThemeUnlocked());
        // Keeps a single request in flight and stops a loaded ad from being replaced.
        if (loaded || loading) {
            return;
        }
        if (hasPremiumThemeUnlocked()) {
            loading = true;
            RewardedInterstitialAd.load(context, context.getString(R.string.admob_rewarded_interstital_theme), new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(final LoadAdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "adError");
                    RewardedInterstitialAd rewardedAd = RewardedInterstitialManager.rewardedAd;
                    // Clearing all three flags lets the next loadRewardedAd call retry.
                    RewardedInterstitialManager.loaded = false;
                    RewardedInterstitialManager.rewardReady=false;
                    RewardedInterstitialManager.loading = false;
                    Log.d("Ads_", "Admob Rewarded Interstitial Failed." + adError.getMessage());
                }

                @Override
                public void onAdLoaded(final RewardedInterstitialAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    RewardedInterstitialManager.rewardedAd = ad;
                    Log.d("Ads_", "Admob Insterstitial Rewarded Loaded.");
                    RewardedInterstitialManager.loaded = true;
                    RewardedInterstitialManager.rewardReady = true;
                    RewardedInterstitialManager.loading = false;
                }
            });
        }
    }

    /**
     * Dismisses the loading dialog and shows the loaded ad once; the reward goes to
     * onRewardCallback through DispatchingCallback, and closing it runs onClosedCallback. Without
     * an ad, onClosedCallback runs at once.
     */
    public static void showAd(Activity activity) {
        showPendingAd(activity);
        RewardedInterstitialAd ad = rewardedAd;
        // With no ad, the caller continues at once and onRewardCallback is never called.
        if (ad == null) {
            if (onClosedCallback != null) {
                onClosedCallback.invoke();
            }
            return;
        }
        ad.setFullScreenContentCallback(new RewardedInterstitialCallback(activity));
        ad.show(activity, new DispatchingCallback(0));
        // The ad is single-use, so it is dropped and the flags are cleared. The next load starts
        // from RewardedInterstitialCallback when this ad ends.
        rewardedAd = null;
        loaded = false;
        rewardReady = false;
        loading = false;
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

   private static final class PremiumPrefsProvider extends Lambda<PreferenceStore> implements Function0<PreferenceStore> {
        private final RewardedInterstitialManager manager;

        public PreferenceStore invoke() {
            // Resolve the preference store from the dependency scope
            return (PreferenceStore) manager.getKoin().get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
        }

        PremiumPrefsProvider(RewardedInterstitialManager manager) {
            super(0);
            this.manager = manager;
        }
    }
}
