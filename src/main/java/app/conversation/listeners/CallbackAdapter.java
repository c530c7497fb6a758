/*
 * Routes UI and ad callbacks back to the screen or fragment that created the adapter. A saved crop
 * opens the transparency screen, and a bottom-navigation pick switches the translation pager.
 * Activity results either feed speech-recognition text onward or refresh a theme list. When
 * consent gathering completes, the ads SDK starts. Only onActivityResult reads kind; the other
 * callbacks depend only on owner's runtime type. Ad start-up is guarded by a static atomic flag on
 * the application class, so it runs at most once per process however many adapters complete
 * consent.
 */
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
import app.listeners.PermissionUtilsKt;
import app.ui.ThemePremiumFragment;
import app.ui.TranslationFragment;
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
import com.google.android.ump.FormError;
import com.steelkiwi.cropiwa.CropIwaView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One adapter serving several callback interfaces. Each method casts owner to the type it needs,
 * so an instance must be built with the owner that matches the callback it is registered for.
 * (Library roles that R8 merged in are left out: nothing of the app calls them.)
 */
public final class CallbackAdapter implements CropIwaView.CropSaveCompleteListener, ActivityResultCallback<ActivityResult>, ConsentManager.OnConsentGatheringCompleteListener, BottomNavigationView.OnNavigationItemSelectedListener {
    // Selects which activity-result handler runs in onActivityResult
    public final int kind;
    /**
     * Stored untyped and cast in each callback, so a mismatched owner fails with
     * ClassCastException when the callback fires.
     */
    public final Object owner;

    /**
     * For onActivityResult, kind 1 means the conversation screen's speech result and kind 4 means
     * a theme list refresh. Any other value means the translation fragment's speech result.
     */
    public CallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // CropIwaView.CropSaveCompleteListener
    public final void onCroppedRegionSaved(Uri it) {
        BackgroundActivity activity = (BackgroundActivity) this.owner;
        int defaultArg = BackgroundActivity.DEFAULT_ARG;
        Intent intent = new Intent(activity, ImageTransparecyActivity.class);
        // The cropped image's URI is passed to the next screen in string form under the extra
        // cropImageUri.
        intent.putExtra("cropImageUri", it.toString());
        activity.startActivity(intent);
        // Shows the body again, hides the crop panel and resets the title, so the screen is out of
        // crop mode once the new activity has been started.
        activity.getBinding().bodyContainer.setVisibility(View.VISIBLE);
        activity.getBinding().imgCroping.setVisibility(View.GONE);
        activity.getBinding().toolbar.setTitle(activity.getString(R.string.import_themes));
    }

    @Override // BottomNavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        InnovativeTranslationActivity activity = (InnovativeTranslationActivity) this.owner;
        int i = InnovativeTranslationActivity.UNSET;
        // Each of the three items sets isSpeaking to TRUE, then shows pager page 0, 1 or 2
        // (translation, history, favorite). Any other item returns false, which tells
        // BottomNavigationView not to mark it selected.
        switch (menuItem.getItemId()) {
            case R.id.translationNav:
                activity.getViewModel().isSpeaking.setValue(Boolean.TRUE);
                activity.getBinding().viewPager.setCurrentItem(0);
                activity.getBinding().toolbar.setTitle(activity.getString(R.string.translation));
                break;
            case R.id.historyNav:
                activity.getViewModel().isSpeaking.setValue(Boolean.TRUE);
                activity.getBinding().toolbar.setTitle(activity.getString(R.string.history));
                activity.getBinding().viewPager.setCurrentItem(1);
                break;
            case R.id.favroiteNav:
                activity.getViewModel().isSpeaking.setValue(Boolean.TRUE);
                activity.getBinding().toolbar.setTitle(activity.getString(R.string.favorite));
                activity.getBinding().viewPager.setCurrentItem(2);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        Intent intent;
        switch (this.kind) {
            case 1: {
                InnovativeConversationActivity activity = (InnovativeConversationActivity) this.owner;
                ActivityResult it = (ActivityResult) obj;
                int i = InnovativeConversationActivity.ZERO;
                // -1 is Activity.RESULT_OK, so a cancelled recognizer does nothing.
                if (it.getResultCode() == -1) {
                    Intent intent2 = it.getData();
                    ArrayList<String> arrayList = intent2.getStringArrayListExtra("android.speech.extra.RESULTS");
                    // Only the first entry of a non-empty list is used. A missing or empty list
                    // shows a long toast, since a duration of 1 is LENGTH_LONG.
                    if (arrayList != null && !arrayList.isEmpty() && arrayList.size() > 0) {
                        String string = arrayList.get(0);
                        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(activity.scopeJob);
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        // Runs on the main dispatcher in a scope built on the activity's scopeJob,
                        // so cancelling that job also cancels the conversion of the spoken text.
                        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, continuation) -> ConvertAndStoreCoroutineKt.convertAndStoreCoroutine(activity, false, string, continuation));
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.notinosupported), 1).show();
                    }
                }
                return;
            }
            case 4: {
                ThemePremiumFragment fragment = (ThemePremiumFragment) this.owner;
                ActivityResult it2 = (ActivityResult) obj;
                if (it2.getResultCode() == -1) {
                    // Only a RESULT_OK return redraws the whole theme list.
                    fragment.getThemesAdapter().notifyDataSetChanged();
                }
                return;
            }
            default: {
                TranslationFragment fragment = (TranslationFragment) this.owner;
                ActivityResult it3 = (ActivityResult) obj;
                InnovativeTranslationTable currentTranslation = TranslationFragment.lastTranslation;
                ArrayList<String> arrayList;
                // The checks short-circuit left to right, so the input is filled only for
                // RESULT_OK with non-null data and a non-null result list. The first entry is
                // capitalized before it is shown.
                if (it3.getResultCode() == -1 && (intent = it3.getData()) != null && (arrayList = intent.getStringArrayListExtra("android.speech.extra.RESULTS")) != null) {
                    FragmentTranslationBinding binding = fragment.binding;
                    binding.etInputText.setText(PermissionUtilsKt.capitalize(arrayList.get(0)));
                }
                return;
            }
        }
    }

    @Override // ConsentManager.OnConsentGatheringCompleteListener
    public final void onConsentGatheringComplete(FormError formError) {
        String format;
        InnovativeEnableAndSwitchKeyboardActivity context = (InnovativeEnableAndSwitchKeyboardActivity) this.owner;
        // Logs the form error's code and message, then carries on, so ads still start after a
        // consent form error.
        if (formError != null) {
            format = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2));
            Log.w("Ads_", format);
        }
        Log.w("Ads_", "Admob canRequestAds SetKeyboard Activity");
        // getAndSet returns the previous value, so only the first caller in the process sees false
        // and initializes.
        if (!ApplicationInnovativeClass.initialized.getAndSet(true)) {
            MobileAds.initialize(context, new AdsInitListener());
            // Starts an interstitial load only when none is loaded or in flight. The loading flag
            // is set before the request, so a second call cannot start a duplicate load.
            if (!InterstitialAdManager.loaded && !InterstitialAdManager.loading) {
                InterstitialAdManager.loading = true;
                AdRequest build = new AdRequest.Builder().build();
                InterstitialAd.load(context, context.getString(R.string.interstitial), build, new NormalInterstitialLoadCallback());
            }
        }
    }
}
