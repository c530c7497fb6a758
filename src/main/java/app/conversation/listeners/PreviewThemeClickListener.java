/*
 * Handles a click on a theme in the preview screen by way of ads. A theme that requires a reward
 * registers two callbacks on RewardedInterstitialManager and shows its ad after a delay; if no ad
 * is loaded, it starts a load and tells the user none is ready. Any other theme goes through
 * InterstitialAdManager with SelectThemeAction.
 */
package app.conversation.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.ads.InterstitialAdManager;
import app.ads.RewardedInterstitialManager;
import app.core.DialogManager;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativemodels.InnovativeThemeModel;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.PreviewThemeActivity;

public final class PreviewThemeClickListener implements View.OnClickListener {

    public final boolean requiresReward;
    public final PreviewThemeActivity activity;
    public final InnovativeThemeModel innovativeThemeModel;

    public PreviewThemeClickListener(boolean requiresReward, PreviewThemeActivity activity, InnovativeThemeModel innovativeThemeModel) {

        this.requiresReward=requiresReward;
        this.activity=activity;
        this.innovativeThemeModel=innovativeThemeModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (requiresReward) {
            PreviewThemeActivity.ShowSelectedStateAction showAction = new PreviewThemeActivity.ShowSelectedStateAction(activity);
            PreviewThemeActivity.SaveThemeOnResult rewardAction = new PreviewThemeActivity.SaveThemeOnResult(activity, innovativeThemeModel);
            // The callbacks live in static fields, so the latest click replaces those set by
            // earlier ones, and they are in place before the ad is shown.
            RewardedInterstitialManager.onClosedCallback = showAction;
            RewardedInterstitialManager.onRewardCallback = rewardAction;
            if (RewardedInterstitialManager.loaded) {
                // Show a loading dialog once before the ad appears
                if (!RewardedInterstitialManager.pendingShow) {
                    RewardedInterstitialManager.pendingShow = true;
                    View loadingView = activity.getLayoutInflater()
                            .inflate(R.layout.dialoginnoloadinginnobeforeinnointerstitial, null, false);
                    DialogManager.activity = activity;
                    if (DialogManager.instance == null) {
                        DialogManager.instance = new DialogManager();
                    }
                    if (DialogManager.createDialog(loadingView, false, 0.7f) != null) {
                        DialogManager.showDialog();
                    }
                }
                try {
                    // The ad is shown on the main thread after
                    // RewardedInterstitialManager.delayMs, so the loading dialog stays up for that
                    // delay first. If posting throws, the ad is shown at once.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> RewardedInterstitialManager.showAd(activity), RewardedInterstitialManager.delayMs);
                } catch (Exception e) {
                    Log.d("Ads_", "Exception: " + e.getMessage());
                    RewardedInterstitialManager.showAd(activity);
                }
            } else {
                // With no ad loaded, a load starts and the toast shows; this click does not reach
                // the theme callbacks' ad.
                RewardedInterstitialManager.loadRewardedAd(activity);
                Toast.makeText(activity, "Sorry no Video Ad is Available to show.", 0).show();
            }
        } else {
            InterstitialAdManager.showAd(activity, new PreviewThemeActivity.SelectThemeAction(activity, innovativeThemeModel));
        }
    }
}
