/*
 * Handles three callbacks chosen by type and target: a speech result that is appended to an input
 * field, a picked conversation source language, and the end of ad-consent gathering. Activity
 * results branch on type, with 1 handled as speech and any other value as the language picker, and
 * each branch casts target to its own screen. The consent path starts Mobile Ads behind a
 * process-wide flag. Only the first completion across all instances initializes the SDK and
 * requests an interstitial.
 */
package app.ads.splash;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeArabicByVoice;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeConversationActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.ConsentManager;
import app.ads.InterstitialAdManager;
import app.ads.NormalInterstitialLoadCallback;

import app.conversation.listeners.AdsInitListener;
import app.conversation.listeners.ThemedKeyboardPopup;

import com.google.android.ump.FormError;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import ui.viewmodel.TtsLanguageViewModel;

/**
 * Shared callback whose behaviour is selected by {@code type}; {@code target} is the object it acts on.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ResultCallback
        implements ThemedKeyboardPopup.LayoutChangeListener, ActivityResultCallback<ActivityResult>, ConsentManager.OnConsentGatheringCompleteListener
{
    // 1 selects the speech-text branch of onActivityResult and any other value the source-language
    // branch; onConsentGatheringComplete ignores it.
    public final int type;
    // Cast to InnovativeArabicByVoice, InnovativeConversationActivity or InnovativeMainActivity
    // depending on the callback; a wrong type fails at the cast.
    public final Object target;

    @Override
    public final void onActivityResult(final ActivityResult rawType) {
        final int type = this.type;
        // Both locals stay null when the result carries no Intent: the speech branch then does
        // nothing and the language branch falls back to "en".
        ArrayList<String> languageByKey = null;
        String o = null;
        final Object target = this.target;
        switch (type) {
            case 1: {
                // Appends the first speech recognition result to the input text.
                final InnovativeArabicByVoice this$2 = (InnovativeArabicByVoice)target;
                final ActivityResult result2 = (ActivityResult)rawType;
                final int initialIndex = InnovativeArabicByVoice.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                Intrinsics.checkNotNullParameter(result2, "result");
                // -1 is Activity.RESULT_OK; cancelled recognition leaves the input untouched.
                if (result2.getResultCode() == -1) {
                    final Intent intent = result2.getData();
                    if (intent != null) {
                        languageByKey = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                    }
                    if (languageByKey != null) {
                        final String str = languageByKey.get(0);
                        // The match is joined to the existing text with one space: "hello" plus
                        // "world" gives "hello world", while empty text plus "world" gives "
                        // world".
                        this$2.getBinding().etInputText.setText(this$2.getBinding().etInputText.getText() + " " + str);
                        // Places the cursor at the end so further typing follows the appended
                        // words.
                        this$2.getBinding().etInputText.setSelection(this$2.getBinding().etInputText.length());
                        // Called after the text is set so it sees the new content.
                        this$2.updateButtons();
                    }
                }
                return;
            }
            default: {
                // Stores the picked source language and shows its name.
                final InnovativeConversationActivity this$0 = (InnovativeConversationActivity)target;
                final ActivityResult result = (ActivityResult)rawType;
                final int initFlag = InnovativeConversationActivity.initFlag;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    final Intent intent = result.getData();
                    if (intent != null) {
                        o = intent.getStringExtra("lnguage_code");
                    }
                    // A missing Intent or "lnguage_code" extra sets the source language to "en".
                    this$0.sourceLanguageCode = o == null ? "en" : o;
                    final TtsLanguageViewModel viewModel = this$0.getViewModel();
                    final String code = this$0.sourceLanguageCode;
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(code, "value");
                    // The code is persisted first, and the label is then filled from the view
                    // model's name for the same code.
                    viewModel.repository.setLasSelectedConvSourceLanguageCode(code);
                    this$0.getBinding().sourceLanguageText.setText(this$0.getViewModel().getLanguageName(this$0.sourceLanguageCode));
                }
                return;
            }
        }
    }

    /** Logs a consent error if any, then initializes Mobile Ads once and starts loading an interstitial. */
    @Override
    public final void onConsentGatheringComplete(final FormError formError) {
        final Context this$0 = (InnovativeMainActivity)this.target;
        final int initFlag = InnovativeMainActivity.NO_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (formError != null) {
            // For example, error code 3 with message "timeout" logs "3: timeout"; a consent error
            // is only logged and ad setup continues regardless.
            final String message = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2));
            Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
            Log.w("Ads_", message);
        }
        Log.w("Ads_", "Admob canRequestAds SetKeyboard Activity");
        // getAndSet returns the previous value, so only the first caller sees false and
        // initializes; later completions skip both initialization and the interstitial request.
        if (!ApplicationInnovativeClass.initialized.getAndSet(true)) {
            MobileAds.initialize(this$0, new AdsInitListener());
            // Skips the request when an interstitial is already loaded or being fetched; loading
            // is set before the call so a second entry cannot start a parallel load.
            if (!InterstitialAdManager.loaded && !InterstitialAdManager.loading) {
                InterstitialAdManager.loading = true;
                final AdRequest request = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
                // The ad unit id comes from the interstitial string resource, and
                // NormalInterstitialLoadCallback receives the outcome.
                InterstitialAd.load(this$0, this$0.getString(R.string.interstitial), request, new NormalInterstitialLoadCallback());
            }
        }
    }

    // Both fields stay fixed for the life of the callback.
    public ResultCallback(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }
}
