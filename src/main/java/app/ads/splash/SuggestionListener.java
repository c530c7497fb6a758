/*
 * Inserts a tapped emoji into the field the keyboard service is editing, after the service's
 * optional vibration and click sound.
 */
package app.ads.splash;

import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService;

import app.emojipanel.EmojiCategoryPage;
import emoji.EmojiItem;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionListener implements EmojiCategoryPage.OnEmojiClickListener {
    public final KeyboardInnovativeService service;

    @Override
    public final void onSuggestionSelected(EmojiItem item) {
        int defaultCode = KeyboardInnovativeService.DEFAULT_CODE;
        KeyboardInnovativeService service = this.service;
        Intrinsics.checkNotNullParameter(service, "this$0");
        // A null item is ignored, with no feedback.
        if (item != null) {
            if (service.vibrateEnabled) {
                service.vibrate();
            }
            if (service.soundEnabled) {
                service.playClickSound();
            }
            // Commits the pending composing text and the emoji together; cursor position 1 leaves
            // the cursor just after the inserted text.
            service.getCurrentInputConnection().commitText(service.composingText + item.emoji, 1);
        }
    }

    public SuggestionListener(KeyboardInnovativeService service) {
        this.service = service;
    }
}
