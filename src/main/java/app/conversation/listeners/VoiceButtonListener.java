/*
 * Handles two buttons of InnovativeArabicByVoice, picked by the type code: 0 speaks the typed text
 * and any other value clears the input field. The speak path follows the same steps as the
 * translation speak branch elsewhere in this package, but without capitalizing.
 */
package app.conversation.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeArabicByVoice;

import app.core.AppLogger;
import ui.viewmodel.KeyboardViewModel;

public final class VoiceButtonListener implements View.OnClickListener {
    public final int type;
    public final InnovativeArabicByVoice activity;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CharSequence text = this.activity.getBinding().etInputText.getText();
                // A null or empty field shows the localized enter_text_first toast and nothing is
                // spoken.
                if (text == null || text.length() == 0) {
                    String string = this.activity.getString(R.string.enter_text_first);
                    Toast.makeText(this.activity, string, Toast.LENGTH_SHORT).show();
                } else {
                    KeyboardViewModel viewModel = this.activity.getViewModel();
                    KeyboardViewModel codeViewModel = this.activity.getViewModel();
                    String code = this.activity.languageCode;
                    // The activity's languageCode is mapped by geVoiceRecognitionCode, and that
                    // result is the language passed to setLangAndSpeakOut.
                    String lang = codeViewModel.repository.geVoiceRecognitionCode(code);
                    String speakText = String.valueOf(this.activity.getBinding().etInputText.getText());
                    InnovativeDataRepository repository = viewModel.repository;
                    // stopTTS runs before setLangAndSpeakOut, so the stop step is finished before
                    // the new text is handed over.
                    repository.stopTTS();
                    repository.setLangAndSpeakOut(lang, speakText);
                }
                return;
            }
            default: {
                AppLogger.EventLogger logger = AppLogger.logger;
                logger.tag("clear_btn_voc_act");
                logger.e("WriteSindhiByVoice Activity user Click Clear Button");
                Editable text = this.activity.getBinding().etInputText.getText();
                text.clear();
                // The field is emptied twice, by clear and by setText(null), before updateButtons
                // runs, so the buttons are updated against an empty field.
                this.activity.getBinding().etInputText.setText(null);
                this.activity.updateButtons();
                return;
            }
        }
    }

    public VoiceButtonListener(InnovativeArabicByVoice innovativeArabicByVoice, int n) {
        this.type = n;
        this.activity = innovativeArabicByVoice;
    }
}
