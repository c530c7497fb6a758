/*
 * Handles clicks for two controls of TranslationFragment, chosen by mode: 0 swaps the source and
 * destination languages, and any other value starts voice input. A swap rotates the swap button,
 * saves both new codes through the repository, updates the two language labels and writes the
 * swapped codes back to the fragment. Voice input hides the keyboard and stops text-to-speech. It
 * then starts listening at once if RECORD_AUDIO is granted; otherwise it requests the permission
 * and hands off to VoicePermissionCallback or PermissionDeniedAction.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Toast;

import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity;
import app.core.AppLogger;
import androidx.core.content.ContextCompat;
import app.listeners.InputMethodUtilsKt;
import app.listeners.PermissionUtilsKt;
import kotlin.text.StringsKt;
import ui.viewmodel.LanguageNameViewModel;

public final class TranslationClickListener implements View.OnClickListener {

    /**
     * 0 selects the language swap; every other value selects voice input.
     */
    public final int mode;
    public final TranslationFragment translationFragment;

    public TranslationClickListener(TranslationFragment translationFragment, int mode) {
        this.mode = mode;
        this.translationFragment = translationFragment;
    }

    @Override
    public void onClick(View it) {
        int mode = this.mode;
        TranslationFragment translationFragment = this.translationFragment;
        switch (mode) {
            case 0: {
                // The old source code is kept in temp so both directions can be written after the
                // swap.
                String temp = translationFragment.sourceLanguageCode;
                String destCode = translationFragment.destLanguageCode;
                AppLogger.Companion logger = AppLogger.Companion;
                logger.logEvent("rot_btn_trns_frgmt");
                logger.logMessage("TranslationFragmentInnovative User Click imgRotatingBtn");
                // Swap source and destination languages unless they are the same
                if (!StringsKt.equals(temp, destCode, true)) {
                    ViewPropertyAnimator animator;
                    float rotation;
                    // speechPending flips on each swap and picks the target angle, so the button
                    // turns to 180 degrees and back to 0 on alternate swaps.
                    if (!translationFragment.speechPending) {
                        translationFragment.speechPending = true;
                        animator = translationFragment.binding.imgRotatingBtn.animate();
                        rotation = 180.0F;
                    } else {
                        translationFragment.speechPending = false;
                        animator = translationFragment.binding.imgRotatingBtn.animate();
                        rotation = 0.0F;
                    }
                    animator.rotation(rotation).start();

                    LanguageNameViewModel viewModel = translationFragment.getViewModel();
                    // The new source is the old destination; for example, with source "en" and
                    // destination "ur", the repository gets "ur" as the source here and "en" as
                    // the destination below.
                    viewModel.repository.setLasSelectedSourceLanguageCode(destCode);
                    // The label shows the view model's name for the code, passed through the
                    // capitalize and substringBeforeParen helpers.
                    String tempName = PermissionUtilsKt.substringBeforeParen(PermissionUtilsKt.capitalize(translationFragment.getViewModel().getLanguageName(destCode)));
                    translationFragment.binding.tvInputLanguage.setText(tempName);
                    viewModel = translationFragment.getViewModel();
                    viewModel.repository.setLasSelectedDestLanguageCode(temp);
                    tempName = PermissionUtilsKt.substringBeforeParen(PermissionUtilsKt.capitalize(translationFragment.getViewModel().getLanguageName(temp)));
                    translationFragment.binding.tvOutputLanguage.setText(tempName);
                    // The fields are updated after both labels, so the next tap swaps them back.
                    translationFragment.sourceLanguageCode = destCode;
                    translationFragment.destLanguageCode = temp;
                } else {
                    InnovativeTranslationActivity activity = translationFragment.myActivity;
                    // Shown when both codes match; nothing is swapped, stored or animated.
                    Toast.makeText(activity, R.string.sourceinoandinotraninonotinoname, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                InnovativeTranslationActivity activity = translationFragment.myActivity;
                // The keyboard is hidden and speech playback stopped before voice input starts.
                InputMethodUtilsKt.hideKeyboard(activity);
                LanguageNameViewModel viewModel = translationFragment.getViewModel();
                viewModel.repository.stopTTS();
                AppLogger.Companion logger = AppLogger.Companion;
                logger.logEvent("mic_btn_clk_trns_frgmt");
                logger.logMessage("TranslationFragmentInnovative User Click Voice button");
                InnovativeTranslationActivity activity1 = translationFragment.myActivity;
                // Checked on every tap, since the user can revoke the permission between taps.
                if (ContextCompat.checkSelfPermission(activity1, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                    InnovativeTranslationActivity activity2 = translationFragment.myActivity;
                    // Both callbacks are built on this fragment and passed to the request helper
                    // with the RECORD_AUDIO permission.
                    PermissionUtilsKt.requestPermissions(activity2, new VoicePermissionCallback(translationFragment), new PermissionDeniedAction(translationFragment), "android.permission.RECORD_AUDIO");
                } else {
                    // The permission is already granted, so voice input starts right away.
                    translationFragment.startVoiceInput();
                }
                return;
            }
        }

    }
}
