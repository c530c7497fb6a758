/*
 * Routes a click to one of seven screen-specific behaviours, picked by an action code fixed at
 * construction, with the receiving object held as a plain Object and cast inside the matching
 * branch. Branches work on shared static state such as ThemedKeyboardPopup.isEnabled, the
 * DialogManager activity and singleton, and the AppLogger.logger event logger. Most branches log
 * an analytics event and a message before they act. The Qibla and dictionary branches pass their
 * navigation to InterstitialAdManager.showAd, wrapped in an action object that holds the fragment.
 */
package app.ads.splash;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.ads.InterstitialAdManager;
import app.core.DialogManager;
import app.ui.HomeFragment;
import app.ui.HomeTranslationFragment;
import app.ui.LocationDisabledToast;
import app.ui.OpenDictionaryAction;
import app.ui.OpenQiblaAction2;
import app.ui.ShowQiblaAction;
import permissions.PermissionHelper;
import app.conversation.listeners.ThemedKeyboardPopup;
import app.listeners.PermissionUtilsKt;

import app.core.AppLogger;

import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeArabicByVoice;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.LanguageSugessionActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.QiblaDirectionActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.WallpaperView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.Arrays;

import ui.viewmodel.KeyboardViewModel;

/**
 * One click handler serves several screens: action picks the branch, and target must be of the
 * type that branch casts to, or the click throws ClassCastException. Any action outside 0 to 6
 * does nothing.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                KeyboardInnovativeService service = (KeyboardInnovativeService) target;
                int i = KeyboardInnovativeService.DEFAULT_CODE;
                // The splash screen is opened first, and only then is any open voice popup torn
                // down.
                service.openSplashScreen();
                // isEnabled false means a voice popup is active. The block stops it, clears the
                // service's listening flag, dismisses the same popup through its PopupWindow type,
                // and sets the static flag back to true so the next click skips this teardown.
                if (!ThemedKeyboardPopup.isEnabled) {
                    ThemedKeyboardPopup speechPopup = service.keyboardPopup;
                    speechPopup.dismissAndStop();
                    service.isListening = false;
                    PopupWindow speechPopup2 = service.keyboardPopup;
                    speechPopup2.dismiss();
                    ThemedKeyboardPopup.isEnabled = true;
                }
                return;
            }

            case 1: {
                InnovativeArabicByVoice activity = (InnovativeArabicByVoice) target;
                int i = InnovativeArabicByVoice.INITIAL_INDEX;
                AppLogger.EventLogger eventLogger = AppLogger.logger;
                eventLogger.logEvent("speak_btn_voc_act");
                eventLogger.logMessage("WriteSindhiByVoice Activity user Click Speak Button");
                CharSequence text = activity.getBinding().etInputText.getText();
                // A null or empty input shows a short toast (0 is Toast.LENGTH_SHORT) and returns
                // before the text-to-speech repository is touched.
                if (text == null || text.length() == 0) {
                    Toast.makeText(activity, "Enter text first", 0).show();
                    return;
                }
                KeyboardViewModel viewModel = activity.getViewModel();
                KeyboardViewModel viewModel2 = activity.getViewModel();
                String languageCode = activity.languageCode;
                // The activity's languageCode is turned into the code passed to the speech call
                // through the repository.
                String geVoiceRecognitionCode = viewModel2.repository.geVoiceRecognitionCode(languageCode);
                String capitalize = PermissionUtilsKt.capitalize(String.valueOf(activity.getBinding().etInputText.getText()));
                InnovativeDataRepository innovativeDataRepository = viewModel.repository;
                // Any speech already under way is stopped before the language is set and the
                // capitalised input is spoken, so two utterances do not overlap.
                innovativeDataRepository.stopTTS();
                innovativeDataRepository.setLangAndSpeakOut(geVoiceRecognitionCode, capitalize);
                return;
            }

            case 2: {
                LanguageSugessionActivity activity = (LanguageSugessionActivity) target;
                int i = LanguageSugessionActivity.INITIAL_STATE;
                // Going through the back-pressed dispatcher runs any registered back callbacks,
                // rather than finishing the activity outright.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }

            case 3: {
                QiblaDirectionActivity activity = (QiblaDirectionActivity) target;
                int i = QiblaDirectionActivity.REQUEST_CODE;
                // The static activity is set before the singleton is created and the static
                // dismissDialog is called. After that, the activity's isAdLoaded flag is cleared.
                DialogManager.activity = activity;
                if (DialogManager.instance == null) {
                    DialogManager.instance = new DialogManager();
                }
                DialogManager.dismissDialog();
                activity.isAdLoaded = false;
                return;
            }

            case 4: {
                WallpaperView view1 = (WallpaperView) target;
                int i = WallpaperView.NO_VIEW_ID;
                // Glide loads imageSource as a Bitmap tied to the view's lifecycle and sends it to
                // WallpaperApplyListener when ready. onClick returns at once, before the load
                // finishes.
                RequestBuilder<Bitmap> request = Glide.with(view1)
                        .asBitmap().load(view1.imageSource);
                request.into(new WallpaperView.WallpaperApplyListener(view1));
                return;
            }

            case 5: {
                HomeFragment fragment = (HomeFragment) target;
                int i = HomeFragment.DEFAULT_VALUE;
                AppLogger.EventLogger eventLogger = AppLogger.logger;
                eventLogger.logEvent("qible_btn_clk_hom_frg");
                eventLogger.logMessage("Qibla Direction Button clicked");
                InnovativeMainActivity myActivity = fragment.myActivity;
                // only the first of the location permissions is checked
                if (PermissionHelper.hasPermissions(myActivity, Arrays.copyOf(PermissionHelper.locationPermissions, 1))) {
                    InnovativeMainActivity myActivity2 = fragment.myActivity;
                    // With the permission already granted, the Qibla screen opens only after the
                    // interstitial step, through OpenQiblaAction2.
                    InterstitialAdManager.showAd(myActivity2, new OpenQiblaAction2(fragment));
                    return;
                }
                InnovativeMainActivity myActivity3 = fragment.myActivity;
                // Without the permission, a location request is made with ShowQiblaAction and
                // LocationDisabledToast as its two callbacks, and no ad is shown on this path.
                PermissionUtilsKt.requestLocationPermission(myActivity3, new ShowQiblaAction(fragment), new LocationDisabledToast(fragment));
                return;
            }

            case 6: {
                HomeTranslationFragment fragment2 = (HomeTranslationFragment) target;
                int i = HomeTranslationFragment.DEFAULT_VALUE;
                AppLogger.EventLogger eventLogger2 = AppLogger.logger;
                eventLogger2.logEvent("dict_btn_hom_trans_frgmt");
                eventLogger2.logMessage("Dictionary Button clicked");
                InnovativeMainActivity myActivity4 = fragment2.myActivity;
                // Opening the dictionary is always routed through the interstitial manager, with
                // OpenDictionaryAction as the follow-up.
                InterstitialAdManager.showAd(myActivity4, new OpenDictionaryAction(fragment2));
                return;
            }

            default: {
                return;
            }
        }
    }

    /**
     * The action code comes first and the target second. Neither is checked here, so a mismatched
     * pair fails only when the view is clicked.
     */
    public ActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }
}
