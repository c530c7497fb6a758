/*
 * Records the language picked on the suggestion screen and then opens the next screen. onClick
 * chooses that screen from the keyboard's state, stores the destination language through the
 * activity's view model repository and starts the activity. The launch either goes straight to
 * startActivity or through the interstitial ad helper, as set by appOpenShown.
 */
package app.conversation.listeners;

import android.content.Intent;
import android.view.View;

import app.ads.InterstitialAdManager;
import app.listeners.InputMethodUtilsKt;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeEnableAndSwitchKeyboardActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.LanguageSugessionActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.LanguageSugessionActivity.StartActivityAction;
import ui.viewmodel.LanguageViewModel;

public final class SuggestionLaunchClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        int state = LanguageSugessionActivity.INITIAL_STATE;
        boolean isDefault;
        Intent intent;
        // Labeled block: the break skips the fallback assignment, so intent is assigned exactly
        // once. The main screen is chosen only when the keyboard is both enabled and the default;
        // every other combination opens the enable-and-switch screen.
        chooseTarget: {
            boolean isKyeboardEnabled;
            isKyeboardEnabled = InputMethodUtilsKt.isKeyboardEnabled(this.activity);
            isDefault = InputMethodUtilsKt.isDefaultKeyboard(this.activity);
            if (isKyeboardEnabled) {
                if (isDefault) {
                    intent = new Intent(this.activity, InnovativeMainActivity.class);
                    break chooseTarget;
                }
            }

            intent = new Intent(this.activity, InnovativeEnableAndSwitchKeyboardActivity.class);
        }

        intent.addFlags(268435456);
        intent.addFlags(32768);
        intent.addFlags(67108864);
        this.activity.getViewModel().repository.selectedLanguageShowed();
        LanguageViewModel viewModel = this.activity.getViewModel();
        String languageCode = this.activity.getViewModel().destLanguage.getValue();
        String code;
        // A null destination value falls back to "ar", so the two repository setters below never
        // get null from this path.
        if (languageCode == null) {
            code = "ar";
        } else {
            code = languageCode;
        }

        // The same code is saved as both the last source language and the last conversation source
        // language.
        viewModel.repository.setLasSelectedSourceLanguageCode(code);
        viewModel.repository.setLasSelectedConvSourceLanguageCode(code);
        // With appOpenShown false, the start is handed to InterstitialAdManager wrapped in
        // StartActivityAction. With true, the activity starts directly.
        if (!this.appOpenShown) {
            InterstitialAdManager.showAd(
                    this.activity,
                    new StartActivityAction(this.activity, intent));
        } else {
            this.activity.startActivity(intent);
        }

    }

    /**
     * Both fields are fixed here; onClick reads the activity for checks, the view model and the
     * launch, and appOpenShown for the launch path.
     */
    public SuggestionLaunchClickListener(LanguageSugessionActivity activity, boolean appOpenShown) {

        super();
        this.activity = activity;
        this.appOpenShown = appOpenShown;
    }

    public final LanguageSugessionActivity activity;
    public final boolean appOpenShown;
}
