package app.ads.splash;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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

import app.conversation.listeners.AdsInitializationListener;
import app.conversation.listeners.ThemedKeyboardPopup;

import callbacks.ObjectCallback;

import consent.ConsentError;

import encoding.Encoding;

import events.DroppedEvent;

import eventstore.EventStore;

import java.util.ArrayList;
import java.util.Arrays;

import runtime.KotlinIntrinsics;

import ui.viewmodel.TtsLanguageViewModel;

/**
 * Shared callback whose behaviour is selected by {@code type}; {@code target} is the object it acts on.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ResultCallback
        implements ThemedKeyboardPopup.LayoutChangeListener, ActivityResultCallback, ConsentManager.OnConsentGatheringCompleteListener, EventStore.Function, ObjectCallback
{
    public final int type;
    public final Object target;

    /** Records every log source in the cursor as dropped because its events are too old. */
    @Override
    public final Object apply(final Object rawType) {
        final EventStore task = (EventStore)this.target;
        final Cursor cursor = (Cursor)rawType;
        final Encoding encoding = EventStore.DEFAULT_ENCODING;
        // getClass() throws NullPointerException when target is null, before any cursor row is
        // read.
        task.getClass();
        // Column 0 is read as an int id and column 1 as a string; an empty cursor records nothing.
        while (cursor.moveToNext()) {
            final int id = cursor.getInt(0);
            final String data = cursor.getString(1);
            task.recordDroppedEvent(id, DroppedEvent.Reason.MESSAGE_TOO_OLD, data);
        }
        return null;
    }

    @Override
    public final void onActivityResult(final Object rawType) {
        final int type = this.type;
        ArrayList<String> languageByKey = null;
        String o = null;
        final Object target = this.target;
        switch (type) {
            case 1: {
                // Appends the first speech recognition result to the input text.
                final InnovativeArabicByVoice this$2 = (InnovativeArabicByVoice)target;
                final ActivityResult result2 = (ActivityResult)rawType;
                final int initialIndex = InnovativeArabicByVoice.INITIAL_INDEX;
                KotlinIntrinsics.checkParameterIsNotNull(this$2, "this$0");
                KotlinIntrinsics.checkParameterIsNotNull(result2, "result");
                // -1 is RESULT_OK; any other code, such as a cancelled recognition, leaves the
                // text untouched.
                if (result2.getResultCode() == -1) {
                    final Intent intent = result2.getData();
                    if (intent != null) {
                        languageByKey = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                    }
                    if (languageByKey != null) {
                        // Only the first result is appended, always after one space: "hello" plus
                        // "world" gives "hello world", and an empty field gives " world".
                        final String str = languageByKey.get(0);
                        this$2.getBinding().inputText.setText(this$2.getBinding().inputText.getText() + " " + str);
                        // Moves the cursor to the end so further typing continues after the
                        // appended text.
                        this$2.getBinding().inputText.setSelection(this$2.getBinding().inputText.length());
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
                KotlinIntrinsics.checkParameterIsNotNull(this$0, "this$0");
                KotlinIntrinsics.checkParameterIsNotNull(result, "result");
                if (result.getResultCode() == -1) {
                    final Intent intent = result.getData();
                    if (intent != null) {
                        // The extra key is matched by its exact spelling, "lnguage_code".
                        o = intent.getStringExtra("lnguage_code");
                    }
                    // A missing intent or missing extra falls back to "en".
                    this$0.sourceLanguageCode = o == null ? "en" : o;
                    final TtsLanguageViewModel viewModel = this$0.getViewModel();
                    final String code = this$0.sourceLanguageCode;
                    viewModel.getClass();
                    KotlinIntrinsics.checkParameterIsNotNull(code, "value");
                    // The code is saved to preferences before the label shows the name looked up
                    // for it.
                    viewModel.prefs.setLasSelectedConvSourceLanguageCode(code);
                    this$0.getBinding().sourceLanguageText.setText(this$0.getViewModel().getLanguageName(this$0.sourceLanguageCode));
                }
                return;
            }
        }
    }

    /** Logs a consent error if any, then initializes Mobile Ads once and starts loading an interstitial. */
    @Override
    public final void onConsentGatheringComplete(final ConsentError formError) {
        // The target must be an InnovativeMainActivity; it serves as the Context for ads and
        // string lookup.
        final Context this$0 = (InnovativeMainActivity)this.target;
        final int initFlag = InnovativeMainActivity.initFlag;
        KotlinIntrinsics.checkParameterIsNotNull(this$0, "this$0");
        if (formError != null) {
            // An error with code 3 and message "timeout" is logged as "3: timeout"; a consent
            // error is only logged and does not stop ads setup.
            final String message = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.errorCode), formError.message}, 2));
            KotlinIntrinsics.checkExpressionValueIsNotNull(message, "format(format, *args)");
            Log.w("Ads_", message);
        }
        Log.w("Ads_", "Admob canRequestAds SetKeyboard Activity");
        // getAndSet(true) lets only the first call in the process initialize Mobile Ads; later
        // calls also skip the interstitial load below.
        if (!ApplicationInnovativeClass.mobileAdsInitialized.getAndSet(true)) {
            MobileAds.initialize(this$0, new AdsInitializationListener());
            // The load starts only when no ad is loaded and none is loading.
            if (!InterstitialAdManager.isAdLoaded && !InterstitialAdManager.isLoading) {
                // isLoading is set before the request so a second caller sees a load already in
                // progress.
                InterstitialAdManager.isLoading = true;
                final AdRequest request = new AdRequest.Builder().build();
                KotlinIntrinsics.checkExpressionValueIsNotNull(request, "Builder().build()");
                InterstitialAd.load(this$0, this$0.getString(R.string.interstitial), request, new NormalInterstitialLoadCallback());
            }
        }
    }

    public ResultCallback(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }
}
