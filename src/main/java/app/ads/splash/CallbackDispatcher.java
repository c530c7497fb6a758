package app.ads.splash;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;

import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.BackgroundActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.ExitActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeArabicByVoice;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.LanguageSugessionActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.Utils;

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

import z4.o_2;

/**
 * One object implements several callback interfaces. Only c and a switch on kind. The other
 * callbacks ignore kind and cast target to one fixed type, so each instance must be built with the
 * target its callback expects.
 */
public final class CallbackDispatcher implements ThemedKeyboardPopup.DismissListener, b8.c_2, androidx.activity.result.a_2, Toolbar.OnMenuItemClickListener, ConsentManager.OnConsentGatheringCompleteListener, o_2.a_2, w8.a_2.a_3, r6.a_2 {
    public final int kind;
    public final Object target;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ExitActivity activity = (ExitActivity) this.target;
        int initialValue = ExitActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (item.getItemId() == R.id.action_back) {
            activity.finish();
        }
        // Returns false even when the back item finishes the activity.
        return false;
    }

    @Override
    public void c(Object result) {
        switch (this.kind) {
            case 2:
                BackgroundActivity backgroundActivity = (BackgroundActivity) this.target;
                ActivityResult pickResult = (ActivityResult) result;
                int defaultArg = BackgroundActivity.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(backgroundActivity, "this$0");
                Intrinsics.checkNotNullParameter(pickResult, "result");
                // Any value other than -1 is ignored and the picker state stays unchanged.
                if (pickResult.m == -1) {
                    Intent data = pickResult.n;
                    if (data != null) {
                        bd.a_2.a_3 logger = bd.a_2.a;
                        logger.h("rtn_picking_image_bckgrnd_act");
                        // Elapsed seconds come from the current time in seconds minus
                        // pickStartTime, so pickStartTime must also be in seconds. For example,
                        // 125 minus 118 gives "7 sec".
                        logger.e("after time   " + (System.currentTimeMillis() / 1000 - backgroundActivity.pickStartTime) + " sec");
                        // The image is marked as picked even when the Intent has no Uri and the
                        // layouts stay unchanged.
                        backgroundActivity.imagePicked = true;
                        Uri imageUri = data.getData();
                        if (imageUri != null) {
                            backgroundActivity.getBinding().cropImageView.setImageUri(imageUri);
                            // 8 is View.GONE and 0 is View.VISIBLE. The picker is hidden before
                            // the crop layout is shown.
                            backgroundActivity.getBinding().pickImageLayout.setVisibility(8);
                            backgroundActivity.getBinding().cropLayout.setVisibility(0);
                            backgroundActivity.getBinding().toolbar.setTitle(backgroundActivity.getString(R.string.crop));
                        }
                    }
                }
                return;

            case 4:
                InnovativeArabicByVoice voiceActivity = (InnovativeArabicByVoice) this.target;
                ActivityResult languageResult = (ActivityResult) result;
                int initialIndex = InnovativeArabicByVoice.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(voiceActivity, "this$0");
                Intrinsics.checkNotNullParameter(languageResult, "result");
                if (languageResult.m == -1) {
                    Intent languageData = languageResult.n;
                    String code = languageData != null ? languageData.getStringExtra("lnguage_code") : null;
                    // A missing Intent or missing extra falls back to "ar".
                    if (code == null) {
                        code = "ar";
                    }
                    voiceActivity.languageCode = code;
                    KeyboardViewModel viewModel = voiceActivity.getViewModel();
                    String value = voiceActivity.languageCode;
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(value, "value");
                    // The code is persisted before the label is refreshed from the same stored
                    // code.
                    viewModel.repository.setLasSelectedConvSourceLanguageCode(value);
                    TextView languageText = voiceActivity.getBinding().sourceLanguageText;
                    KeyboardViewModel nameViewModel = voiceActivity.getViewModel();
                    String selectedCode = voiceActivity.languageCode;
                    nameViewModel.getClass();
                    Intrinsics.checkNotNullParameter(selectedCode, "code");
                    languageText.setText(PermissionUtilsKt.substringBeforeParen(PermissionUtilsKt.capitalize(nameViewModel.repository.getLanguageName(selectedCode))));
                }
                return;

            default:
                ThemeSolidFragment fragment = (ThemeSolidFragment) this.target;
                ActivityResult themeResult = (ActivityResult) result;
                int defaultPosition = ThemeSolidFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(themeResult, "result");
                if (themeResult.m == -1) {
                    // Only a result of -1 refreshes the adapter. Other results leave the list as
                    // it is.
                    fragment.getThemesAdapter().f();
                }
        }
    }

    @Override
    public void onConsentGatheringComplete(b8.f_2 error) {
        LanguageSugessionActivity activity = (LanguageSugessionActivity) this.target;
        int initialState = LanguageSugessionActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A consent error is only logged. Ads initialization still goes ahead below.
        if (error != null) {
            String message = String.format("%s: %s", Arrays.copyOf(new Object[]{error.a, error.b}, 2));
            Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
            Log.w("Ads_", message);
        }
        Log.w("Ads_", "Admob canRequestAds SetKeyboard Activity");
        // getAndSet makes MobileAds initialization and the first load run once per process, even
        // if consent completes more than once.
        if (!ApplicationInnovativeClass.initialized.getAndSet(true)) {
            MobileAds.initialize(activity, new AdsInitListener());
            if (!InterstitialAdManager.loaded && !InterstitialAdManager.loading) {
                // The loading flag is set before the asynchronous load starts, so a second caller
                // skips while this request is in flight.
                InterstitialAdManager.loading = true;
                AdRequest request = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
                InterstitialAd.load(activity, activity.getString(R.string.interstitial), request, new NormalInterstitialLoadCallback());
            }
        }
    }

    // Clears dropped-event records and stamps the last metrics upload time
    @Override
    public final Object apply(Object obj) {
        o_2 eventStore = (o_2) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        p4.b_2 encoding = o_2.r;
        eventStore.getClass();
        // Every dropped-event row is deleted before the state row is updated.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // The value is concatenated into the SQL text. With no WHERE clause, every row of
        // global_log_event_state gets it.
        SQLiteStatement statement = database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.n.a());
        statement.execute();
        return null;
    }

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object then(r6.i_2 task) {
        r6.j_2 source = (r6.j_2) this.target;
        return Utils.a(source, task);
    }

    @Override
    public final void a(w8.b_2 provider) {
        switch (this.kind) {
            // Only kind 8 goes to the Crashlytics proxy. Any other kind treats target as the
            // n8.b_2 holder.
            case 8:
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                return;

            default:
                n8.b_2 holder = (n8.b_2) this.target;
                holder.getClass();
                i8.a_2 value = (i8.a_2) provider.get();
                holder.a.set(value);
        }
    }
}
