/*
 * Routes two single-callback events: a rewarded-ad reward passes true to whatever function
 * RewardedInterstitialManager holds in onRewardCallback, and a crop error is only logged.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.steelkiwi.cropiwa.CropIwaView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.core.AppLogger;

/**
 * One class serves two single-method interfaces: the rewarded ad's reward listener and the crop
 * view's error listener.
 */
public final class DispatchingCallback implements OnUserEarnedRewardListener, CropIwaView.ErrorListener {
    public DispatchingCallback(int i) {
        this.kind = i;

    }
    public final int kind;

    @Override
    public void onUserEarnedReward(RewardItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The callback is read when the reward is earned, not at construction, so the one set at
        // that moment receives it. If it is null, the reward is dropped.
        Function1<? super Boolean, Unit> onReward = RewardedInterstitialManager.onRewardCallback;
        if (onReward != null) {
            onReward.invoke(true);
        }
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.instance.error("eroor", "Error cropping image  " + e.getMessage());
    }
}
