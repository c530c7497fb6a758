/*
 * Routes Android callbacks for several screens through one class: a toolbar back action, consent
 * results, activity results and the end of consent gathering. The first consent completion starts
 * the Mobile Ads SDK and requests one interstitial. Shared static flags on
 * ApplicationInnovativeClass and InterstitialAdManager guard this, so later completions only log.
 * Activity results either store a chosen source language and show its name, or refresh a themes
 * list.
 */
package app.ads.splash;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.ExitActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeArabicByVoice;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.LanguageSugessionActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.ads.NormalInterstitialLoadCallback;
import app.ads.InterstitialAdManager;
import app.ads.ConsentManager;

import app.conversation.listeners.ThemedKeyboardPopup;
import app.conversation.listeners.AdsInitListener;

import app.ui.ThemeSolidFragment;

import ui.viewmodel.KeyboardViewModel;

import java.util.Arrays;

import app.listeners.PermissionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * One object implements several callback interfaces. Only onActivityResult switches on kind. The other
 * callbacks ignore kind and cast target to one fixed type, so each instance must be built with the
 * target its callback expects.
 */
public final class CallbackDispatcher implements ThemedKeyboardPopup.DismissListener, ConsentInformation.OnConsentInfoUpdateFailureListener, ActivityResultCallback<ActivityResult>, Toolbar.OnMenuItemClickListener, ConsentManager.OnConsentGatheringCompleteListener {
    /**
     * Selects the branch in onActivityResult: 4 handles a language pick, and any other value
     * handles a theme result.
     */
    public final int kind;
    /**
     * Each callback casts this to its own expected type, so a mismatched target throws
     * ClassCastException only when that callback fires.
     */
    public final Object target;

    /**
     * Only the back item finishes the activity, but the method returns false for every item, so no
     * click is reported as consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ExitActivity activity = (ExitActivity) this.target;
        int initialValue = ExitActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (item.getItemId() == R.id.action_back) {
            activity.finish();
        }
        return false;
    }

    /** Kind 1: a failed consent update still completes the gathering, with its error. */
    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        ((ConsentManager.OnConsentGatheringCompleteListener) this.target).onConsentGatheringComplete(error);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (this.kind) {
            case 4:
                InnovativeArabicByVoice voiceActivity = (InnovativeArabicByVoice) this.target;
                ActivityResult languageResult = (ActivityResult) result;
                int initialIndex = InnovativeArabicByVoice.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(voiceActivity, "this$0");
                Intrinsics.checkNotNullParameter(languageResult, "result");
                // -1 is Activity.RESULT_OK; a cancelled pick leaves both the stored language and
                // the label untouched.
                if (languageResult.getResultCode() == -1) {
                    Intent languageData = languageResult.getData();
                    String code = languageData != null ? languageData.getStringExtra("lnguage_code") : null;
                    // A missing result Intent or a missing extra both fall back to "ar", so
                    // languageCode is never left null.
                    if (code == null) {
                        code = "ar";
                    }
                    voiceActivity.languageCode = code;
                    KeyboardViewModel viewModel = voiceActivity.getViewModel();
                    String value = voiceActivity.languageCode;
                    // getClass() throws NullPointerException if the view model is null, before
                    // anything is written to the repository.
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(value, "value");
                    viewModel.repository.setLasSelectedConvSourceLanguageCode(value);
                    TextView languageText = voiceActivity.getBinding().languageName;
                    KeyboardViewModel nameViewModel = voiceActivity.getViewModel();
                    String selectedCode = voiceActivity.languageCode;
                    nameViewModel.getClass();
                    Intrinsics.checkNotNullParameter(selectedCode, "code");
                    // The label shows the repository's name for the code, passed through
                    // capitalize and then substringBeforeParen.
                    languageText.setText(PermissionUtilsKt.substringBeforeParen(PermissionUtilsKt.capitalize(nameViewModel.repository.getLanguageName(selectedCode))));
                }
                return;

            default:
                ThemeSolidFragment fragment = (ThemeSolidFragment) this.target;
                ActivityResult themeResult = (ActivityResult) result;
                int defaultPosition = ThemeSolidFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(themeResult, "result");
                // Only an OK result redraws every theme item; any other result code leaves the
                // adapter as it is.
                if (themeResult.getResultCode() == -1) {
                    fragment.getThemesAdapter().notifyDataSetChanged();
                }
        }
    }

    /**
     * The error, if any, is only logged and never stops the ad setup that follows.
     */
    @Override
    public void onConsentGatheringComplete(FormError error) {
        LanguageSugessionActivity activity = (LanguageSugessionActivity) this.target;
        int initialState = LanguageSugessionActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (error != null) {
            // Logs as "code: message", so error code 2 with message "timeout" gives "2: timeout".
            String message = String.format("%s: %s", Arrays.copyOf(new Object[]{error.getErrorCode(), error.getMessage()}, 2));
            Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
            Log.w("Ads_", message);
        }
        Log.w("Ads_", "Admob canRequestAds SetKeyboard Activity");
        // getAndSet returns the old flag and sets it in one step, so only the first completion
        // across all instances initializes ads; later ones stop after logging.
        if (!ApplicationInnovativeClass.initialized.getAndSet(true)) {
            MobileAds.initialize(activity, new AdsInitListener());
            // Nested in the first-run guard, so an interstitial is requested at most once here,
            // and not at all if one is already loaded or loading.
            if (!InterstitialAdManager.loaded && !InterstitialAdManager.loading) {
                // Set before the asynchronous load starts so a second caller checking the flag
                // does not begin a parallel request.
                InterstitialAdManager.loading = true;
                AdRequest request = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
                // The ad unit id comes from the interstitial string resource, and the outcome goes
                // to NormalInterstitialLoadCallback.
                InterstitialAd.load(activity, activity.getString(R.string.interstitial), request, new NormalInterstitialLoadCallback());
            }
        }
    }

    /**
     * Nothing ties kind to target here; a wrong pairing only fails when the callback runs.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
