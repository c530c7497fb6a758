/*
 * Routes one click to one of eight behaviours picked by the type code fixed at construction,
 * casting the shared target to the class that branch expects, so a code paired with the wrong
 * target fails with ClassCastException only when the view is clicked. Codes 0, 1 and 4 trigger
 * back handling in their activity. Code 2 closes the dialog held by the static DialogManager, and
 * code 3 builds and shows a wallpaper options sheet through the static BottomSheetHolder. Codes 5
 * and 6 hand a screen-opening action to InterstitialAdManager, and every other code reads out the
 * text typed in a TranslationFragment.
 */
package app.conversation.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.InterstitialAdManager;
import app.core.DialogManager;
import app.ads.splash.OptionClickListener;
import app.ads.splash.ToolbarClickListener;
import app.listeners.ScreenActionListener;
import app.core.AppLogger;
import app.ui.HomeFragment;
import app.ui.HomeTranslationFragment;
import app.ui.OpenLiveThemeAction;
import app.ui.OpenTranslationAction;
import app.ui.TranslationFragment;
import app.listeners.PermissionUtilsKt;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.ImageTransparecyActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.LiveThemeActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.QiblaDirectionActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.WallpaperView;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.WallpapersActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.BottomSheetHolder;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.BottomSheetShowListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;

import ui.viewmodel.LanguageNameViewModel;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector; values 0 to 6 have their own case and any other value, negative ones
     * included, runs the default speak branch.
     */
    public final int type;
    /**
     * The object the chosen branch acts on; its runtime class must match the branch, for example
     * an ImageTransparecyActivity for 0 or a TranslationFragment for the default.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ImageTransparecyActivity activity = (ImageTransparecyActivity) this.target;
                // Calls the activity's own callback object directly rather than going through the
                // dispatcher as case 4 does, so only this callback's handling runs, whatever its
                // enabled state.
                activity.backPressedCallback.handleOnBackPressed();
                return;
            }
            case 1: {
                LiveThemeActivity activity = (LiveThemeActivity) this.target;
                activity.backPressedCallback.handleOnBackPressed();
                return;
            }
            case 2: {
                QiblaDirectionActivity activity = (QiblaDirectionActivity) this.target;
                // The helper works from static state, so the activity has to be stored before
                // the dialog is dismissed. The instance is created once and then reused. The
                // prompt flag stays set, so the calibration dialog does not come back.
                DialogManager.activity = activity;
                if (DialogManager.instance == null) {
                    DialogManager.instance = new DialogManager();
                }
                DialogManager.dismissDialog();
                return;
            }
            case 3: {
                WallpaperView wallpaperView = (WallpaperView) this.target;
                // Inflated with no parent and not attached, so the returned view is the layout's
                // own root, which is cast to ConstraintLayout once every check has passed.
                View sheetView = wallpaperView.getLayoutInflater().inflate(R.layout.wallpaper_bottom_sheet, null, false);
                // Every required child must be present, otherwise the missing id is reported below
                int missingId = R.id.btnBoth;
                // missingId is advanced before each lookup, so when one fails it still holds that
                // view's id; for example, with btnSetLockScreen absent the chain stops at the
                // third check and the exception names btnSetLockScreen.
                View btnBoth = (ConstraintLayout) ViewBindings.findChildViewById(sheetView, R.id.btnBoth);
                if (btnBoth != null) {
                    missingId = R.id.btnSaveToMedia;
                    View btnSaveToMedia = (ConstraintLayout) ViewBindings.findChildViewById(sheetView, R.id.btnSaveToMedia);
                    if (btnSaveToMedia != null) {
                        missingId = R.id.btnSetLockScreen;
                        View btnSetLockScreen = (ConstraintLayout) ViewBindings.findChildViewById(sheetView, R.id.btnSetLockScreen);
                        if (btnSetLockScreen != null) {
                            missingId = R.id.btnSetWallpaper;
                            View btnSetWallpaper = (ConstraintLayout) ViewBindings.findChildViewById(sheetView, R.id.btnSetWallpaper);
                            if (btnSetWallpaper != null) {
                                missingId = R.id.heading;
                                // The heading, the four icons and topCrd are only checked for
                                // presence; none of them is kept or wired to anything here.
                                if ((TextView) ViewBindings.findChildViewById(sheetView, R.id.heading) != null) {
                                    missingId = R.id.icon1;
                                    if ((ImageView) ViewBindings.findChildViewById(sheetView, R.id.icon1) != null) {
                                        missingId = R.id.icon2;
                                        if ((ImageView) ViewBindings.findChildViewById(sheetView, R.id.icon2) != null) {
                                            missingId = R.id.icon3;
                                            if ((ImageView) ViewBindings.findChildViewById(sheetView, R.id.icon3) != null) {
                                                missingId = R.id.icon4;
                                                if ((ImageView) ViewBindings.findChildViewById(sheetView, R.id.icon4) != null) {
                                                    missingId = R.id.topCrd;
                                                    if ((MaterialCardView) ViewBindings.findChildViewById(sheetView, R.id.topCrd) != null) {
                                                        ConstraintLayout root = (ConstraintLayout) sheetView;
                                                        // Each button gets its listener from a different
                                                        // class, built with the WallpaperView and a code;
                                                        // those classes decide what the button does.
                                                        btnSetWallpaper.setOnClickListener(new ScreenActionListener(wallpaperView, 7));
                                                        btnSetLockScreen.setOnClickListener(new ToolbarClickListener(wallpaperView, 5));
                                                        btnBoth.setOnClickListener(new OptionClickListener(7, wallpaperView));
                                                        btnSaveToMedia.setOnClickListener(new WallpaperClickListener(wallpaperView, 1));
                                                        if (BottomSheetHolder.instance == null) {
                                                            BottomSheetHolder.instance = new BottomSheetHolder();
                                                        }
                                                        (BottomSheetHolder.dialog = new BottomSheetDialog(wallpaperView))
                                                                .requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        // Each step rereads the static field and checks it
                                                        // for null before using it.
                                                        BottomSheetDialog contentDialog = BottomSheetHolder.dialog;
                                                        if (contentDialog != null) {
                                                            contentDialog.setContentView(sheetView);
                                                        }
                                                        BottomSheetDialog cancelableDialog = BottomSheetHolder.dialog;
                                                        if (cancelableDialog != null) {
                                                            cancelableDialog.setCancelable(true);
                                                        }
                                                        Dialog listenedDialog = BottomSheetHolder.dialog;
                                                        if (listenedDialog != null) {
                                                            listenedDialog.setOnShowListener(new BottomSheetShowListener());
                                                        }
                                                        if (BottomSheetHolder.instance != null) {
                                                            Dialog currentDialog = BottomSheetHolder.dialog;
                                                            // show is skipped when the dialog already reports
                                                            // isShowing; a dialog created just above has not
                                                            // been shown, so in this path the check passes.
                                                            if (currentDialog != null && !currentDialog.isShowing()) {
                                                                Dialog shownDialog = BottomSheetHolder.dialog;
                                                                if (shownDialog != null) {
                                                                    shownDialog.show();
                                                                }
                                                            }
                                                        }
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed; getResourceName turns the id into its
                // package:type/name form for the exception message.
                String resourceName = sheetView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 4: {
                ComponentActivity activity = (WallpapersActivity) this.target;
                // Goes through the dispatcher, so the activity's enabled back callbacks run, or
                // its default back handling if none is enabled.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 5: {
                HomeFragment fragment = (HomeFragment) this.target;
                // The logger is given a fixed tag and message before the ad call; case 6 and the
                // default branch follow the same pattern with their own strings.
                AppLogger.EventLogger logger = AppLogger.logger;
                logger.tag("liv_thm_btn_clk_hom_frg");
                logger.e("Live Theme Button clicked");
                // Opening the live theme screen is passed in as a callback, so
                // InterstitialAdManager decides when it runs relative to the ad.
                InterstitialAdManager.showAd(fragment.myActivity, new OpenLiveThemeAction(fragment));
                return;
            }
            case 6: {
                HomeTranslationFragment fragment = (HomeTranslationFragment) this.target;
                AppLogger.EventLogger logger = AppLogger.logger;
                logger.tag("trans_btn_hom_trans_frgmt");
                logger.e("Translation Button clicked");
                // Same pattern as case 5: the translation screen opens only through the callback
                // handed to the ad manager.
                InterstitialAdManager.showAd(fragment.myActivity, new OpenTranslationAction(fragment));
                return;
            }
            default: {
                TranslationFragment fragment = (TranslationFragment) this.target;
                AppLogger.EventLogger logger = AppLogger.logger;
                logger.tag("speak_btn_clk_trns_frgmt");
                logger.e("Speak button Clicked");
                CharSequence text = fragment.binding.etInputText.getText();
                // A null or empty field shows a toast and nothing is spoken.
                if (text == null || text.length() == 0) {
                    Toast.makeText(fragment.myActivity, "Enter text first", Toast.LENGTH_SHORT).show();
                } else {
                    LanguageNameViewModel viewModel = fragment.getViewModel();
                    LanguageNameViewModel codeViewModel = fragment.getViewModel();
                    String code = fragment.sourceLanguageCode;
                    // The fragment's source language code is mapped by geVoiceRecognitionCode, and
                    // that result is the language passed to setLangAndSpeakOut.
                    String lang = codeViewModel.repository.geVoiceRecognitionCode(code);
                    // The text is read from the field again and passed through capitalize before
                    // it is spoken.
                    String speakText = PermissionUtilsKt.capitalize(String.valueOf(fragment.binding.etInputText.getText()));
                    InnovativeDataRepository repository = viewModel.repository;
                    // stopTTS runs before setLangAndSpeakOut, so the stop step is finished before
                    // the new language and text are handed over.
                    repository.stopTTS();
                    repository.setLangAndSpeakOut(lang, speakText);
                }
                return;
            }
        }
    }

    /**
     * No range check: the code is stored as given, so an unknown value such as 9 falls into the
     * default branch and casts target to TranslationFragment.
     */
    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
