/*
 * Handles two buttons of InnovativeArabicByVoice by type code: 0 runs the activity's back
 * handling, and any other value opens the language selection screen, passing the current
 * languageCode as "source_language_code".
 */
package app.conversation.listeners;

import android.content.Intent;
import android.view.View;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeArabicByVoice;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeLanguageSelectionActivity;

import app.core.AppLogger;

public final class VoiceNavigationListener implements View.OnClickListener {
    public final int type;
    public final InnovativeArabicByVoice activity;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                AppLogger.EventLogger logger = AppLogger.logger;
                logger.tag("langauge_btn_voc_act");
                logger.e("WriteSindhiByVoice Activity user Click Langauge Button");
                Intent intent = new Intent(this.activity, InnovativeLanguageSelectionActivity.class);
                intent.putExtra("source_language_code", this.activity.languageCode);
                // Launched through the activity's speechLauncher, so the selection screen's result
                // goes to whatever callback that launcher was registered with.
                this.activity.speechLauncher.launch(intent);
                return;
            }
        }
    }

    public VoiceNavigationListener(InnovativeArabicByVoice innovativeArabicByVoice, int n) {
        this.type = n;
        this.activity = innovativeArabicByVoice;
    }
}
