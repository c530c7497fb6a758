/*
 * Routes three kinds of callbacks to the screen or function held in target. A saved crop opens the
 * transparency screen, and a loaded native ad is passed to a supplied function. Activity results
 * are split by type between a speech-input screen and a translation language picker. Each entry
 * point casts target to the one type it expects, so an instance must be built with a target that
 * matches the callback it will receive and, for activity results, with the matching type.
 * Instances share nothing beyond the two fields set in the constructor.
 */
package app.ads.splash;

import android.content.Intent;
import android.net.Uri;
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
import com.steelkiwi.cropiwa.CropIwaView;

import app.adapters.FragmentTranslationBinding;

import app.conversation.listeners.ConvertAndStoreCoroutineKt;
import app.conversation.listeners.ThemedKeyboardPopup;

import app.listeners.PermissionUtilsKt;
import app.ui.TranslationFragment;

import java.util.ArrayList;

import app.core.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import ui.viewmodel.LanguageNameViewModel;

/**
 * Shared callback whose behaviour is selected by {@code type}; {@code target} is the object it acts on.
 */
public final class ActivityResultListener implements ThemedKeyboardPopup.SelectionListener, NativeAd.OnNativeAdLoadedListener, CropIwaView.CropSaveCompleteListener, ActivityResultCallback<ActivityResult>
{
    /**
     * Chooses the onActivityResult branch: 3 goes to the speech handler and every other value to
     * the translation-language handler; the crop and ad callbacks ignore it.
     */
    public final int type;
    /**
     * Each callback casts this differently, to CroopingActivity, Function1, or the activity or
     * fragment of the chosen branch; a mismatch fails with ClassCastException at the cast.
     */
    public final Object target;

    /** Opens the transparency screen for the cropped image and closes the crop screen. */
    @Override
    public final void onCroppedRegionSaved(final Uri uri) {
        final CroopingActivity this$0 = (CroopingActivity)this.target;
        final int initFlag = CroopingActivity.initFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final Intent intent = new Intent(this$0, ImageTransparecyActivity.class);
        // The URI is passed as a string under "cropImageUri", so the receiving screen has to parse
        // it back.
        intent.putExtra("cropImageUri", uri.toString());
        this$0.startActivity(intent);
        // Finishing after starting the next screen removes the crop screen from the back stack, so
        // back from the transparency screen does not return to cropping.
        this$0.finish();
    }

    /**
     * Forwards the loaded ad, after a debug log, to the function stored in target, which decides
     * what is done with it.
     */
    @Override
    public final void onNativeAdLoaded(final NativeAd nativeAd) {
        final Function1<NativeAd, Unit> nativeAdLoadedListener = (Function1<NativeAd, Unit>)this.target;
        Intrinsics.checkNotNullParameter(nativeAdLoadedListener, "$onload");
        Intrinsics.checkNotNullParameter(nativeAd, "p0");
        Log.d("Ads_", "Admob Native Ad is loaded");
        nativeAdLoadedListener.invoke(nativeAd);
    }

    /**
     * Both values are fixed here; because one class serves every callback, which methods are
     * usable depends on this pairing.
     */
    public ActivityResultListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Both branches act only when the result code is -1, which is Activity.RESULT_OK; a cancelled
     * recognizer or picker leaves all state unchanged.
     */
    @Override
    public final void onActivityResult(final ActivityResult rawType) {
        final int type = this.type;
        final Object target = this.target;
        switch (type) {
            case 3: {
                // Handles the first speech recognition result, or reports that speech input is unsupported.
                final InnovativeConversationActivity this$0 = (InnovativeConversationActivity)target;
                final ActivityResult result = (ActivityResult)rawType;
                final int initFlag = InnovativeConversationActivity.initFlag;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    final Intent intent = result.getData();
                    // A successful result that carries no Intent throws here instead of being
                    // ignored.
                    Intrinsics.checkNotNull(intent);
                    final ArrayList<String> results = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                    if (results != null && !results.isEmpty() && results.size() > 0) {
                        final String spokenText = results.get(0);
                        final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(this$0.scopeJob);
                        final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        // Runs the conversion on the main dispatcher in a scope bound to the
                        // activity's scopeJob, so cancelling that job also cancels a conversion
                        // still in progress; true and the first spoken match are handed to
                        // convertAndStoreCoroutine.
                        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                                (coroutineScope, continuation) -> ConvertAndStoreCoroutineKt.convertAndStoreCoroutine(this$0, true, spokenText, continuation));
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
                Intrinsics.checkNotNullParameter(this$3, "this$0");
                Intrinsics.checkNotNullParameter(result3, "result");
                if (result3.getResultCode() == -1) {
                    final Intent intent = result3.getData();
                    String stringExtra;
                    if (intent != null) {
                        stringExtra = intent.getStringExtra("lnguage_code");
                    } else {
                        stringExtra = null;
                    }
                    // With no Intent or no "lnguage_code" extra, the output language falls back to
                    // "ar".
                    this$3.destLanguageCode = stringExtra == null ? "ar" : stringExtra;
                    final LanguageNameViewModel viewModel = this$3.getViewModel();
                    final String code = this$3.destLanguageCode;
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(code, "value");
                    // The code is saved to the repository before the binding check, so it persists
                    // even when the check below throws.
                    viewModel.repository.setLasSelectedDestLanguageCode(code);
                    final FragmentTranslationBinding binding = this$3.binding;
                    // A binding that was never assigned throws
                    // UninitializedPropertyAccessException here; the following throw null is never
                    // reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The shown name is the view model's name for the code, passed through
                    // capitalize and then substringBeforeParen.
                    final String languageName = PermissionUtilsKt.substringBeforeParen(PermissionUtilsKt.capitalize(this$3.getViewModel().getLanguageName(this$3.destLanguageCode)));
                    binding.tvOutputLanguage.setText(languageName);
                    final AppLogger.Logger logger = AppLogger.DEFAULT;
                    logger.tag("output_tv_lng_chgd_trns_frgmt");
                    final StringBuilder builder = new StringBuilder("TranslationFragmentInnovative User Change OutPut Langauge Name to ");
                    final FragmentTranslationBinding binding2 = this$3.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The logged name is read back from the text view, so the log matches exactly
                    // what is displayed.
                    logger.log(builder.append((Object) binding2.tvOutputLanguage.getText()).toString());
                }
                return;
            }
        }
    }
}
