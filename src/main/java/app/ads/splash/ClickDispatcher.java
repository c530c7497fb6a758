/*
 * Handles button clicks for several screens through one View.OnClickListener chosen by an integer
 * kind. Each branch casts the stored target to the type it expects. It then closes the keyboard
 * popup or switches the keyboard between Arabic and English, completes an in-app update, goes
 * back, or cycles and saves the compass style. The last two kinds log and hand an open-themes or
 * open-conversation action to InterstitialAdManager.showAd. Kind and target are fixed at
 * construction and read on every click.
 */
package app.ads.splash;

import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.MutableLiveData;

import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.QiblaDirectionActivity;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

import app.ads.InterstitialAdManager;

import app.conversation.listeners.ThemedKeyboardPopup;

import app.ui.OpenThemesAction;
import app.ui.HomeFragment;
import app.ui.OpenConversationAction;
import app.ui.HomeTranslationFragment;
import app.ui.QiblaCompassFragment;

import ui.viewmodel.QiblaDirectionViewModel;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Holds only its two final fields, so one instance can be attached to a view and reused for every
 * click.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    // Runs the click handler selected by kind against the target it was created for
    @Override
    public final void onClick(View view) {
        // Kinds 0 and 2 to 6 have their own branch. Every other value, negative or larger, falls to
        // default and is treated as a HomeTranslationFragment.
        switch (this.kind) {
            // Kind 0, keyboard service: numeric and email fields ignore the click entirely.
            case 0:
                KeyboardInnovativeService service = (KeyboardInnovativeService) this.target;
                int defaultCode = KeyboardInnovativeService.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(service, "this$0");
                if (service.numericInput || service.isEmailField) {
                    return;
                }
                // While the static flag is false, the click only stops and closes the popup and
                // clears isListening. It then sets the flag so the next click switches language
                // instead.
                if (!ThemedKeyboardPopup.isEnabled) {
                    ThemedKeyboardPopup popup = service.keyboardPopup;
                    // checkNotNull throws if the popup field is null, so this branch assumes the
                    // popup was created.
                    Intrinsics.checkNotNull(popup);
                    popup.dismissAndStop();
                    service.isListening = false;
                    // The same field is read again as a PopupWindow, which compiles only because
                    // ThemedKeyboardPopup extends it.
                    PopupWindow window = service.keyboardPopup;
                    Intrinsics.checkNotNull(window);
                    window.dismiss();
                    ThemedKeyboardPopup.isEnabled = true;
                } else if (service.inputLanguage == 1) {
                    service.switchToArabic(-14);
                    TextView englishLabel = service.switchLanguageButton;
                    Intrinsics.checkNotNull(englishLabel);
                    englishLabel.setText(R.string.enginoime);
                } else {
                    // Feedback runs before the switch.
                    if (service.vibrateEnabled) {
                        service.vibrate();
                    }
                    if (service.soundEnabled) {
                        service.playClickSound();
                    }
                    service.switchToEnglish();
                    TextView arabicLabel = service.switchLanguageButton;
                    Intrinsics.checkNotNull(arabicLabel);
                    arabicLabel.setText(R.string.labelinoarabic);
                }
                return;

            // Kind 2 asks InAppUpdateManager to complete the update and throws if updateManager is
            // null.
            case 2:
                InnovativeMainActivity mainActivity = (InnovativeMainActivity) this.target;
                int noId = InnovativeMainActivity.NO_ID;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                InAppUpdateManager updateManager = mainActivity.updateManager;
                Intrinsics.checkNotNull(updateManager);
                updateManager.completeUpdate();
                return;

            // Kind 3 calls the activity's own back callback directly, so no other callback
            // registered with the dispatcher is consulted.
            case 3:
                InnovativeTranslationActivity translationActivity = (InnovativeTranslationActivity) this.target;
                int unset = InnovativeTranslationActivity.UNSET;
                Intrinsics.checkNotNullParameter(translationActivity, "this$0");
                translationActivity.backPressedCallback.handleOnBackPressed();
                return;

            // Kind 4 goes through the OnBackPressedDispatcher, so enabled registered callbacks run
            // first and default back handling applies when none is enabled.
            case 4:
                ComponentActivity qiblaActivity = (QiblaDirectionActivity) this.target;
                int requestCode = QiblaDirectionActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(qiblaActivity, "this$0");
                qiblaActivity.getOnBackPressedDispatcher().onBackPressed();
                return;

            // Kind 5 throws if the compass LiveData holds no value yet.
            case 5:
                QiblaCompassFragment compassFragment = (QiblaCompassFragment) this.target;
                int defaultIndex = QiblaCompassFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(compassFragment, "this$0");
                QiblaDirectionViewModel viewModel = compassFragment.getViewModel();
                MutableLiveData<Integer> compassType = viewModel.compassType;
                Object current = compassType.getValue();
                // The next index is (current + 1) modulo the number of styles: with 3 styles,
                // index 2 becomes 0. An empty compassTypes array makes the modulo throw
                // ArithmeticException.
                Intrinsics.checkNotNull(current);
                // Cycle to the next compass style
                compassType.setValue((((Number) current).intValue() + 1) % viewModel.compassTypes.length);
                // The new value is read back and saved; a null read falls back to index 0 before
                // it reaches the repository.
                Number selected = (Integer) compassType.getValue();
                int selectedIndex = (selected == null ? Integer.valueOf(0) : selected).intValue();
                viewModel.repository.putSelectedCompassType(selectedIndex);
                return;

            // Kind 6: a Timber tag applies only to the next Timber call, so it must come right
            // before the log line.
            case 6:
                HomeFragment homeFragment = (HomeFragment) this.target;
                int homeDefault = HomeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Timber.Forest.tag("thm_btn_clk_hom_frg");
                Timber.Forest.e("Theme Button clicked");
                InnovativeMainActivity homeHost = homeFragment.myActivity;
                // An unset myActivity throws UninitializedPropertyAccessException, so the
                // following throw is never reached.
                if (homeHost == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                    throw null;
                } else {
                    // The fragment is wrapped in OpenThemesAction and passed to showAd together
                    // with its host activity.
                    InterstitialAdManager.showAd(homeHost, new OpenThemesAction(homeFragment));
                }
                return;

            // Same pattern as kind 6, but with its own log tag and the conversation action.
            default:
                HomeTranslationFragment translationFragment = (HomeTranslationFragment) this.target;
                int translationDefault = HomeTranslationFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(translationFragment, "this$0");
                Timber.Forest.tag("conv_btn_hom_trans_frgmt");
                Timber.Forest.e("Conversation Button clicked");
                InnovativeMainActivity translationHost = translationFragment.myActivity;
                if (translationHost == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                    throw null;
                } else {
                    InterstitialAdManager.showAd(translationHost, new OpenConversationAction(translationFragment));
                }
        }
    }

    /**
     * The target must match the type the chosen kind casts to; a mismatch surfaces as
     * ClassCastException on the first click.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
