/*
 * Serves the translate and speak buttons of the translation screen, chosen by the action code.
 * Action 0 logs the tap, hides the keyboard and asks the fragment to translate its input. Any
 * other value speaks the output text. If the output is empty, an "Enter text first" toast appears.
 * Otherwise the repository maps the destination language code to a voice code, stops any current
 * speech, and speaks the output text with that code.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.adapters.FragmentTranslationBinding;
import app.listeners.InputMethodUtilsKt;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity;
import kotlin.jvm.internal.Intrinsics;
import app.core.AppLogger;
import ui.viewmodel.LanguageNameViewModel;

public final class TranslateOrSpeakClickListener
    implements View.OnClickListener {

    /**
     * Selects the behaviour: 0 translates and every other value speaks.
     */
    public final int action;
    public final TranslationFragment fragment;

    @Override
    public final void onClick(View view) {
        TranslationFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                AppLogger.eventLogger.logEvent("trns_btn_clk_trns_frgmt");
                AppLogger.eventLogger.logMessage("Translation button Clicked");
                InnovativeTranslationActivity activity = fragment.myActivity;
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myActivity");
                    throw null;
                }
                // The keyboard is hidden before translateInput runs; an unset activity reference
                // throws before translation starts.
                InputMethodUtilsKt.hideKeyboard(activity);
                fragment.translateInput();
                break;
            }

            default: {
                AppLogger.eventLogger.logEvent("spk_btn_clk_trns_frgmt");
                AppLogger.eventLogger.logMessage("TranslationFragmentInnovative User Click Speak button");
                FragmentTranslationBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text = binding.tvOutputText.getText();
                // The output is checked, not the input, so speaking is refused until some
                // translated text is shown.
                if (text == null || text.length() == 0) {
                    Toast.makeText(fragment.requireActivity(), "Enter text first", Toast.LENGTH_SHORT).show();
                } else {
                    // Both references come from the same getter. One supplies the voice-code
                    // lookup and the other the repository that speaks.
                    LanguageNameViewModel viewModel = fragment.getViewModel();
                    LanguageNameViewModel codeViewModel = fragment.getViewModel();
                    String targetCode = fragment.destLanguageCode;
                    // The voice code is derived from the destination language code held on the
                    // fragment at tap time, so a language change takes effect on the next tap.
                    String voiceCode = codeViewModel.repository.geVoiceRecognitionCode(targetCode);
                    FragmentTranslationBinding currentBinding = fragment.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String spokenText = currentBinding.tvOutputText.getText().toString();
                    InnovativeDataRepository repository = viewModel.repository;
                    // Speech is stopped before the new language and text are set, in that order.
                    repository.stopTTS();
                    repository.setLangAndSpeakOut(voiceCode, spokenText);
                }
                break;
            }
        }
    }

    public TranslateOrSpeakClickListener(TranslationFragment translationFragment, int arg) {
        super();
        this.action = arg;
        // The action code is fixed for the life of the listener.
        this.fragment = translationFragment;
    }
}
