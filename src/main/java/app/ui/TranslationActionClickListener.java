/*
 * Serves the clear and share buttons of the translation screen, chosen by the action code. Action
 * 0 clears the input field, empties the output text and makes the output container invisible. Any
 * other value hides the keyboard and shares the output text as displayed through
 * IntentLauncher.shareText. Both paths log the tap first and need the fragment's binding to be
 * set.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

import app.adapters.FragmentTranslationBinding;
import app.listeners.InputMethodUtilsKt;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity;
import kotlin.jvm.internal.Intrinsics;
import app.core.AppLogger;
import app.utils.IntentLauncher;

public final class TranslationActionClickListener
    implements View.OnClickListener {

    /**
     * Selects the behaviour: 0 clears and every other value shares.
     */
    public final int action;
    public final TranslationFragment fragment;

    @Override
    public final void onClick(View view) {
        TranslationFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                AppLogger.eventLogger.logEvent("clr_btn_clk_trns_frgmt");
                AppLogger.eventLogger.logMessage("TranslationFragmentInnovative User Click Clear button");
                FragmentTranslationBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The Editable is emptied in place, so the field keeps its object; a null Editable
                // is skipped.
                Editable text = binding.etInputText.getText();
                if (text != null) {
                    text.clear();
                }
                binding.tvOutputText.setText(null);
                // INVISIBLE rather than GONE keeps the container's space in the layout while
                // hiding its contents.
                binding.outputContainer.setVisibility(View.INVISIBLE);
                break;
            }
            default: {
                AppLogger.eventLogger.logEvent("shar_btn_clk_trns_frgmt");
                AppLogger.eventLogger.logMessage("TranslationFragmentInnovative User Click Share button");
                InnovativeTranslationActivity activity = fragment.myActivity;
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                    throw null;
                }
                InputMethodUtilsKt.hideKeyboard(activity);
                FragmentTranslationBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Shares the output text as currently shown. toString turns the TextView's
                // CharSequence into plain text, and an empty output gives an empty string.
                IntentLauncher.shareText(activity, binding.tvOutputText.getText().toString(), "");
                break;
            }
        }
    }

    public TranslationActionClickListener(TranslationFragment translationFragment, int arg) {
        super();
        this.action = arg;
        // The action code is fixed for the life of the listener.
        this.fragment = translationFragment;
    }
}
