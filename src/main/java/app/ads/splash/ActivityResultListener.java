package app.ads.splash;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.CroopingActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.ImageTransparecyActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeConversationActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.steelkiwi.cropiwa.CropIwaView;

import app.adapters.FragmentTranslationBinding;

import app.coroutines.DispatcherProvider;
import app.coroutines.Scopes;
import app.coroutines.internal.CoroutineContextScope;
import app.coroutines.internal.MainDispatcherHolder;
import app.coroutines.scheduling.BackgroundDispatcher;

import app.conversation.listeners.ConvertAndStoreCoroutine;
import app.conversation.listeners.ThemedKeyboardPopup;

import app.ui.TranslationFragment;

import encoding.Encoding;

import events.DroppedEvent;

import eventstore.EventStore;

import functions.NativeAdLoadedListener;

import java.util.ArrayList;

import launcher.IntentLauncher;

import app.core.AppLogger;

import runtime.KotlinIntrinsics;

import tasks.CompletionSource;
import tasks.TaskContinuation;
import tasks.TaskResult;

import text.NameFormatter;

import ui.viewmodel.LanguageNameViewModel;

/**
 * Shared callback whose behaviour is selected by {@code type}; {@code target} is the object it acts on.
 */
public final class ActivityResultListener implements ThemedKeyboardPopup.SelectionListener, NativeAd.OnNativeAdLoadedListener, CropIwaView.CropSaveCompleteListener, ActivityResultCallback, EventStore.Function, AnalyticsEventLogger, TaskContinuation
{
    public final int type;
    public final Object target;

    /** Records every log source in the cursor as dropped because it reached the retry limit. */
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
            task.recordDroppedEvent(id, DroppedEvent.Reason.MAX_RETRIES_REACHED, data);
        }
        return null;
    }

    /** Opens the transparency screen for the cropped image and closes the crop screen. */
    @Override
    public final void onCroppedRegionSaved(final Uri uri) {
        final CroopingActivity this$0 = (CroopingActivity)this.target;
        final int initFlag = CroopingActivity.initFlag;
        KotlinIntrinsics.checkParameterIsNotNull(this$0, "this$0");
        final Intent intent = new Intent(this$0, ImageTransparecyActivity.class);
        // The URI travels as a string under "cropImageUri", so the receiving screen has to parse
        // it back.
        intent.putExtra("cropImageUri", uri.toString());
        this$0.startActivity(intent);
        // The crop screen finishes right after starting the next one, so it is left out of the
        // back stack.
        this$0.finish();
    }

    @Override
    public final void onNativeAdLoaded(final NativeAd nativeAd) {
        final NativeAdLoadedListener nativeAdLoadedListener = (NativeAdLoadedListener)this.target;
        KotlinIntrinsics.checkParameterIsNotNull(nativeAdLoadedListener, "$onload");
        KotlinIntrinsics.checkParameterIsNotNull(nativeAd, "p0");
        Log.d("Ads_", "Admob Native Ad is loaded");
        // Hands the loaded ad unchanged to the listener held in target.
        nativeAdLoadedListener.invoke(nativeAd);
    }

    public ActivityResultListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void logEvent(final String s, final Bundle bundle) {
        final AnalyticsDeferredProxy analyticsDeferredProxy = (AnalyticsDeferredProxy)this.target;
        // Forwards the event name and bundle unchanged to the proxy held in target.
        AnalyticsDeferredProxy.b(analyticsDeferredProxy, s, bundle);
    }

    @Override
    public final Object then(final TaskResult i2) {
        final CompletionSource task = (CompletionSource)this.target;
        // Hands the completion source and task result to Utils.d and returns its value unchanged.
        return Utils.d(task, i2);
    }

    @Override
    public final void onActivityResult(final Object rawType) {
        final int type = this.type;
        final Object target = this.target;
        switch (type) {
            case 3: {
                // Handles the first speech recognition result, or reports that speech input is unsupported.
                final InnovativeConversationActivity this$0 = (InnovativeConversationActivity)target;
                final ActivityResult result = (ActivityResult)rawType;
                final int initFlag = InnovativeConversationActivity.initFlag;
                KotlinIntrinsics.checkParameterIsNotNull(this$0, "this$0");
                KotlinIntrinsics.checkParameterIsNotNull(result, "result");
                // -1 is RESULT_OK; other result codes do nothing, not even show the toast.
                if (result.getResultCode() == -1) {
                    final Intent intent = result.getData();
                    // Unlike the default branch, an OK result without a data intent throws here.
                    KotlinIntrinsics.checkNotNull(intent);
                    final ArrayList<String> results = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                    // A null or empty result list falls through to the unsupported-input toast.
                    if (results != null && !results.isEmpty() && results.size() > 0) {
                        final String spokenText = results.get(0);
                        final CoroutineContextScope scope = Scopes.scopeOf(this$0.scopeJob);
                        final BackgroundDispatcher dispatcher = DispatcherProvider.DEFAULT;
                        // The conversion runs in a scope built from the activity's scopeJob, on
                        // the main dispatcher, with the first spoken result.
                        IntentLauncher.launch(scope, MainDispatcherHolder.dispatcher, new ConvertAndStoreCoroutine(this$0, true, spokenText, null), 2);
                    } else {
                        Toast.makeText(this$0, this$0.getString(R.string.notinosupported), Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
            default: {
                // Stores the picked output language and shows its name.
                final TranslationFragment this$3 = (TranslationFragment)target;
                final ActivityResult result3 = (ActivityResult)rawType;
                final InnovativeTranslationTable lastTranslation = TranslationFragment.lastTranslation;
                KotlinIntrinsics.checkParameterIsNotNull(this$3, "this$0");
                KotlinIntrinsics.checkParameterIsNotNull(result3, "result");
                if (result3.getResultCode() == -1) {
                    final Intent intent = result3.getData();
                    String stringExtra;
                    if (intent != null) {
                        stringExtra = intent.getStringExtra("lnguage_code");
                    } else {
                        stringExtra = null;
                    }
                    // A missing intent or missing extra falls back to "ar".
                    this$3.destinationLanguageCode = stringExtra == null ? "ar" : stringExtra;
                    final LanguageNameViewModel viewModel = this$3.getViewModel();
                    final String code = this$3.destinationLanguageCode;
                    viewModel.getClass();
                    KotlinIntrinsics.checkParameterIsNotNull(code, "value");
                    // The code is saved to preferences before the binding is checked, so it is
                    // stored even if the next step aborts.
                    viewModel.prefs.setLasSelectedDestLanguageCode(code);
                    final FragmentTranslationBinding binding = this$3.binding;
                    // A null binding aborts here, after the code is saved but before any name is
                    // shown.
                    if (binding == null) {
                        KotlinIntrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // The looked-up name is cleaned, then formatted, before display.
                    final String languageName = NameFormatter.format(NameFormatter.clean(this$3.getViewModel().getLanguageName(this$3.destinationLanguageCode)));
                    binding.outputLanguageText.setText(languageName);
                    final AppLogger.Logger logger = AppLogger.DEFAULT;
                    logger.tag("output_tv_lng_chgd_trns_frgmt");
                    final StringBuilder builder = new StringBuilder("TranslationFragmentInnovative User Change OutPut Langauge Name to ");
                    // The binding is read and checked again before logging.
                    final FragmentTranslationBinding binding2 = this$3.binding;
                    if (binding2 == null) {
                        KotlinIntrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // The log takes the text back from the view, so it records the name as
                    // displayed, not the code.
                    logger.log(builder.append((Object) binding2.outputLanguageText.getText()).toString());
                }
                return;
            }
        }
    }
}
