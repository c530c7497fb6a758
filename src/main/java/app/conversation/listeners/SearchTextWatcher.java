/*
 * Keeps the dictionary search box's controls and the activity's searchEnabled flag in step with
 * its text on each edit. Non-blank text shows the clear and speak buttons, removes the hint and
 * enables search; blank text does the opposite. DictionarySearchEditorListener reads the flag when
 * the search key is pressed.
 */
package app.conversation.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeDictionaryActivity;

public final class SearchTextWatcher implements TextWatcher {

    public final InnovativeDictionaryActivity activity;

    public SearchTextWatcher(InnovativeDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        boolean hasText = true;
        // Text is judged after trim, so input that becomes empty there counts as no text.
        if (kotlin.text.StringsKt.trim((CharSequence) String.valueOf(charSequence)).toString().length() <= 0) {
            hasText = false;
            }
        if (hasText) {
            InnovativeDictionaryActivity innovativeDictionaryActivity=activity;
            // Visibility 0 is VISIBLE and 8 is GONE.
            innovativeDictionaryActivity.getBinding().clearButton.setVisibility(0);
            innovativeDictionaryActivity.getBinding().speakButton.setVisibility(0);
            innovativeDictionaryActivity.getBinding().hintView.setVisibility(8);
            innovativeDictionaryActivity.searchEnabled = true;
            return;
        }
        InnovativeDictionaryActivity innovativeDictionaryActivity2=activity;
        // 4 is INVISIBLE, so the hidden buttons keep their space and the row does not shift.
        innovativeDictionaryActivity2.getBinding().clearButton.setVisibility(4);
        innovativeDictionaryActivity2.getBinding().speakButton.setVisibility(4);
        innovativeDictionaryActivity2.getBinding().hintView.setVisibility(0);
        innovativeDictionaryActivity2.searchEnabled = false;
    }
}
