package app.ads.splash;

import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.t_2;

import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.BackgroundActivity;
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

import app.listeners.PermissionUtilsKt;

/**
 * One listener class serves several screens. The kind field picks the handler, and target must be
 * the type that branch casts to, or the cast throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    // Runs the click handler selected by kind against the target it was created for
    @Override
    public final void onClick(View view) {
        // Kinds 0 to 6 have their own branch. Every other value, negative or larger, falls to
        // default and is treated as a HomeTranslationFragment.
        switch (this.kind) {
            case 0:
                KeyboardInnovativeService service = (KeyboardInnovativeService) this.target;
                int defaultCode = KeyboardInnovativeService.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(service, "this$0");
                // The click does nothing on numeric or email fields, so the language cannot be
                // toggled there.
                if (service.numericInput || service.isEmailField) {
                    return;
                }
                // While the popup flag is off, this click only closes the speech popup, clears
                // isListening and turns the flag back on. No language switch happens. speechPopup
                // must be non-null here, or checkNotNull throws.
                if (!ThemedKeyboardPopup.Companion.isEnabled()) {
                    ThemedKeyboardPopup popup = service.speechPopup;
                    Intrinsics.checkNotNull(popup);
                    popup.dismissAndStop();
                    service.isListening = false;
                    PopupWindow window = service.speechPopup;
                    Intrinsics.checkNotNull(window);
                    window.dismiss();
                    ThemedKeyboardPopup.Companion.setEnabled(true);
                } else if (service.inputLanguage == 1) {
                    service.switchToArabic(-14);
                    TextView englishLabel = service.switchLanguageButton;
                    Intrinsics.checkNotNull(englishLabel);
                    englishLabel.setText(R.string.enginoime);
                } else {
                    // Feedback runs before the switch. Vibration follows predictionEnabled as the
                    // code stands.
                    if (service.predictionEnabled) {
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

            case 1:
                BackgroundActivity backgroundActivity = (BackgroundActivity) this.target;
                int defaultArg = BackgroundActivity.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(backgroundActivity, "this$0");
                // On API 30 and above the picker opens without a storage permission check. Below
                // 30 it opens only if permission is held; otherwise the dialog asks through the
                // activity's launcher.
                if (Build.VERSION.SDK_INT >= 30 || PermissionUtilsKt.hasStoragePermission(backgroundActivity)) {
                    bd.a_2.a.a("onCreate: permission= true}");
                    backgroundActivity.pickImage();
                } else {
                    PermissionUtilsKt.showStoragePermissionDialog(backgroundActivity, backgroundActivity.permissionLauncher, backgroundActivity.permissions);
                    bd.a_2.a.a("onCreate: permission= false}");
                }
                return;

            case 2:
                InnovativeMainActivity mainActivity = (InnovativeMainActivity) this.target;
                int noId = InnovativeMainActivity.NO_ID;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                InAppUpdateManager updateManager = mainActivity.updateManager;
                Intrinsics.checkNotNull(updateManager);
                updateManager.n.a();
                return;

            case 3:
                InnovativeTranslationActivity translationActivity = (InnovativeTranslationActivity) this.target;
                int unset = InnovativeTranslationActivity.UNSET;
                Intrinsics.checkNotNullParameter(translationActivity, "this$0");
                translationActivity.backPressedCallback.a();
                return;

            case 4:
                ComponentActivity qiblaActivity = (QiblaDirectionActivity) this.target;
                int requestCode = QiblaDirectionActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(qiblaActivity, "this$0");
                qiblaActivity.s.b();
                return;

            case 5:
                QiblaCompassFragment compassFragment = (QiblaCompassFragment) this.target;
                int defaultIndex = QiblaCompassFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(compassFragment, "this$0");
                QiblaDirectionViewModel viewModel = compassFragment.getViewModel();
                t_2<Integer> compassType = viewModel.compassType;
                Object current = compassType.d();
                Intrinsics.checkNotNull(current);
                // Cycle to the next compass style
                compassType.k((((Number) current).intValue() + 1) % viewModel.compassTypes.length);
                // The value is read back rather than reusing the computed index. If it reads as
                // null, 0 is persisted.
                Number selected = (Integer) compassType.d();
                int selectedIndex = (selected == null ? Integer.valueOf(0) : selected).intValue();
                viewModel.repository.putSelectedCompassType(selectedIndex);
                return;

            case 6:
                HomeFragment homeFragment = (HomeFragment) this.target;
                int homeDefault = HomeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                bd.a_2.a.h("thm_btn_clk_hom_frg");
                bd.a_2.a.e("Theme Button clicked");
                InnovativeMainActivity homeHost = homeFragment.myActivity;
                // myActivity acts as a late-initialized property. Clicking before it is set throws
                // UninitializedPropertyAccessException after the analytics events have already
                // been logged.
                if (homeHost == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                    throw null;
                } else {
                    // Opening the themes screen is handed to the interstitial manager as an action
                    // instead of being run here.
                    InterstitialAdManager.showInterstitialAd(homeHost, new OpenThemesAction(homeFragment));
                }
                return;

            default:
                HomeTranslationFragment translationFragment = (HomeTranslationFragment) this.target;
                int translationDefault = HomeTranslationFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(translationFragment, "this$0");
                bd.a_2.a.h("conv_btn_hom_trans_frgmt");
                bd.a_2.a.e("Conversation Button clicked");
                InnovativeMainActivity translationHost = translationFragment.myActivity;
                if (translationHost == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                    throw null;
                } else {
                    // Same flow as kind 6, but the action opens the conversation screen.
                    InterstitialAdManager.showInterstitialAd(translationHost, new OpenConversationAction(translationFragment));
                }
        }
    }

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
