package app.conversation.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ads.ConsentManager;
import app.ads.InterstitialAdManager;
import app.ads.NormalInterstitialLoadCallback;
import app.adapters.FragmentTranslationBinding;
import app.ui.ThemePremiumFragment;
import app.ui.TranslationFragment;
import async.DispatcherRegistry;
import async.TaskScopes;
import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.BackgroundActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.ImageTransparecyActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeConversationActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeEnableAndSwitchKeyboardActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.steelkiwi.cropiwa.CropIwaView;

import consent.ConsentFormError;
import deferred.Deferred;
import deferred.Provider;
import dispatch.MainDispatcher;
import dispatch.ScopeHandle;
import helpers.CoroutineHelpers;
import persistence.PendingWork;
import scheduling.SharedScheduler;
import sync.SyncGuard;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskContinuation;
import text.TextFormatter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One adapter serving several callback interfaces. Each method casts owner to the type it needs,
 * so an instance must be built with the owner that matches the callback it is registered for.
 */
public final class CallbackAdapter implements CropIwaView.CropSaveCompleteListener, ActivityResultCallback, ConsentManager.OnConsentGatheringCompleteListener, BottomNavigationView.OnNavigationItemSelectedListener, SyncGuard.CriticalSection, Deferred.DeferredHandler, TaskContinuation {
    // Selects which activity-result handler runs in onActivityResult
    public final int kind;
    public final Object owner;

    /**
     * kind is read only by onActivityResult; every other callback ignores it.
     */
    public CallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // Deferred.DeferredHandler
    public final void handle(Provider provider) {
        // Hands the provider to the proxy held as owner.
        AnalyticsDeferredProxy.handleDeferredAnalytics((AnalyticsDeferredProxy) this.owner, provider);
    }

    @Override // SyncGuard.CriticalSection
    public final Object execute() {
        // Runs the owner's pending work inside the guarded section and returns its result
        // unchanged.
        return ((PendingWork) this.owner).perform();
    }

    @Override // CropIwaView.CropSaveCompleteListener
    public final void onCroppedRegionSaved(Uri it) {
        BackgroundActivity activity = (BackgroundActivity) this.owner;
        int defaultArg = BackgroundActivity.DEFAULT_ARG;
        Intent intent = new Intent(activity, ImageTransparecyActivity.class);
        // The cropped image URI travels as a string extra under "cropImageUri"; the opened
        // activity must read the same key.
        intent.putExtra("cropImageUri", it.toString());
        activity.startActivity(intent);
        // The screen goes back from the crop view to the themes layout, so returning from the next
        // activity shows the themes list.
        activity.getBinding().themesLayout.setVisibility(View.VISIBLE);
        activity.getBinding().cropContainer.setVisibility(View.GONE);
        activity.getBinding().toolbar.setTitle(activity.getString(R.string.import_themes));
    }

    @Override // BottomNavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        InnovativeTranslationActivity activity = (InnovativeTranslationActivity) this.owner;
        int i = InnovativeTranslationActivity.UNSET;
        // Each tab sets the navigation flag, moves the pager to its page (0 translation, 1
        // history, 2 favorite) and sets the title.
        switch (menuItem.getItemId()) {
            case R.id.translationNav:
                activity.getViewModel().navigationSelected.setValue(Boolean.TRUE);
                activity.getBinding().viewPager.setCurrentItem(0);
                activity.getBinding().toolbar.setTitle(activity.getString(R.string.translation));
                break;
            case R.id.historyNav:
                activity.getViewModel().navigationSelected.setValue(Boolean.TRUE);
                activity.getBinding().toolbar.setTitle(activity.getString(R.string.history));
                activity.getBinding().viewPager.setCurrentItem(1);
                break;
            case R.id.favroiteNav:
                activity.getViewModel().navigationSelected.setValue(Boolean.TRUE);
                activity.getBinding().toolbar.setTitle(activity.getString(R.string.favorite));
                activity.getBinding().viewPager.setCurrentItem(2);
                break;
            default:
                // Unknown item ids return false, so the navigation view does not mark them as
                // selected.
                return false;
        }
        return true;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Intent intent;
        // kind 1 handles conversation speech input, kind 4 refreshes themes, and any other value
        // handles translation speech input.
        switch (this.kind) {
            case 1: {
                InnovativeConversationActivity activity = (InnovativeConversationActivity) this.owner;
                ActivityResult it = (ActivityResult) obj;
                int i = InnovativeConversationActivity.ZERO;
                // -1 is Activity.RESULT_OK. Cancelled results are dropped without any message.
                if (it.getResultCode() == -1) {
                    Intent intent2 = it.getData();
                    ArrayList<String> arrayList = intent2.getStringArrayListExtra("android.speech.extra.RESULTS");
                    // The first recognized phrase is used. A missing or empty list shows a toast
                    // instead.
                    if (arrayList != null && !arrayList.isEmpty() && arrayList.size() > 0) {
                        String string = arrayList.get(0);
                        ScopeHandle scope = TaskScopes.of(activity.coroutineScope);
                        SharedScheduler defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                        // Conversion and storage run in a coroutine on the main dispatcher, tied
                        // to the activity's scope.
                        CoroutineHelpers.launch(scope, MainDispatcher.dispatcher, new ConvertAndStoreCoroutine(activity, false, string, null), 2);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.notinosupported), 1).show();
                    }
                }
                return;
            }
            case 4: {
                ThemePremiumFragment fragment = (ThemePremiumFragment) this.owner;
                ActivityResult it2 = (ActivityResult) obj;
                int i2 = ThemePremiumFragment.DEFAULT_VALUE;
                // The themes list is refreshed only when the launched screen returns RESULT_OK.
                if (it2.getResultCode() == -1) {
                    fragment.getThemesAdapter().refresh();
                }
                return;
            }
            default: {
                TranslationFragment fragment = (TranslationFragment) this.owner;
                ActivityResult it3 = (ActivityResult) obj;
                InnovativeTranslationTable currentTranslation = TranslationFragment.currentTranslation;
                ArrayList<String> arrayList;
                // Needs an OK result, non-null data and a non-null result list. The first phrase
                // is then capitalized into the input field.
                if (it3.getResultCode() == -1 && (intent = it3.getData()) != null && (arrayList = intent.getStringArrayListExtra("android.speech.extra.RESULTS")) != null) {
                    FragmentTranslationBinding binding = fragment.binding;
                    binding.inputText.setText(TextFormatter.capitalize(arrayList.get(0)));
                }
                return;
            }
        }
    }

    @Override // TaskContinuation
    public final Object then(Task task) {
        // Copies the task's outcome into the completion source held as owner.
        return Utils.forwardResult((TaskCompletionSource) this.owner, task);
    }

    @Override // ConsentManager.OnConsentGatheringCompleteListener
    public final void onConsentGatheringComplete(ConsentFormError formError) {
        String format;
        InnovativeEnableAndSwitchKeyboardActivity context = (InnovativeEnableAndSwitchKeyboardActivity) this.owner;
        int i = InnovativeEnableAndSwitchKeyboardActivity.DEFAULT_VALUE;
        if (formError != null) {
            // Logs the error as "code: message". For example, code 3 with message "x" gives "3:
            // x".
            format = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.errorCode), formError.message}, 2));
            Log.w("Ads_", format);
        }
        // Ad setup goes on whether or not consent gathering reported an error.
        Log.w("Ads_", "Admob canRequestAds SetKeyboard Activity");
        // getAndSet(true) lets the SDK initialize once per process, even when several screens
        // reach this callback.
        if (!ApplicationInnovativeClass.initialized.getAndSet(true)) {
            MobileAds.initialize(context, new AdsInitializationListener());
            if (!InterstitialAdManager.loaded && !InterstitialAdManager.loading) {
                // loading is set before the request, so a second caller does not start a duplicate
                // interstitial load.
                InterstitialAdManager.loading = true;
                AdRequest build = new AdRequest.Builder().build();
                InterstitialAd.load(context, context.getString(R.string.interstitial), build, new NormalInterstitialLoadCallback());
            }
        }
    }
}
